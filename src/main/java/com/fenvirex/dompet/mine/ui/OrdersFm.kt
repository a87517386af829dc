/*
 * Lists the user's orders in a pull-to-refresh RecyclerView and opens the order detail screen when
 * a row is tapped. initView builds the adapter, asks the view model to load orders, and observes
 * one of three order lists picked by orderStatus, plus an empty-state flag. Both observers end the
 * refresh spinner. orderStatus is read only once, in initView, so it must be set before the view
 * is created.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.OrdersFmBinding
import ui.ids.LayoutRes
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvirex.dompet.mine.ui.adapter.OrderAdapter
import com.fenvirex.dompet.mine.viewmodel.OrdersViewModel
import com.lorririx.framworklib.base.BaseFragmentBinding
import listener.OnItemClickListener

class OrdersFm : BaseFragmentBinding<OrdersViewModel, OrdersFmBinding>(), OnItemClickListener {
    // "0" and "1" pick which order list of the view model is observed
    @JvmField
    var orderStatus: String? = null
    private var adapter: OrderAdapter? = null

    /**
     * Clears the adapter's rows as well as showing the empty view, so stale orders are not left
     * under it.
     */
    private fun showEmptyView() {
        adapter?.clearOrders()
        mViewDataBinding?.emptyView?.visibility = View.VISIBLE
    }
    override fun onItemClick(view: View?, position: Int) {
        val orders = adapter?.getOrders() ?: return

        // Guards against a position past the end of the list, such as a click that arrives after
        // the list has shrunk.
        if (orders.isNotEmpty() && orders.size > position) {
            val selectedOrder = orders[position]
            // Uses the same codes as the orderStatus field: "0" for an outstanding order, "1" for
            // any other.
            val orderStatus = if (selectedOrder.isOutstanding) "0" else "1"
            ARouter.getInstance().build("/mine/OrderDetailActivity")
                .withString("orderStatus", orderStatus)
                .withSerializable("selectOrder", selectedOrder)
                .navigation()
        }
    }

    override fun getLayoutId(): Int = LayoutRes.orders_fm

    override fun initView(inflated: View, savedInstanceState: Bundle?) {

        hideTitle()

        adapter = OrderAdapter(requireContext())
        adapter?.setListener(this)
        mViewModel?.loadOrders()
        // Any other value, including null, observes the full orders list.
        val live = when (orderStatus) {
            "0" -> mViewModel?.outstandingOrders
            "1" -> mViewModel?.completedOrders
            else -> mViewModel?.orders
        }
        live?.observe(viewLifecycleOwner) { list ->
            mViewDataBinding?.refreshLayout?.finishRefresh()
            // A non-null empty list still hides the empty view. Only a null list, or emptyState
            // turning true, shows it.
            if (list != null) {
                mViewDataBinding?.emptyView?.visibility = View.GONE
                adapter?.setOrders(list)
            } else {
                showEmptyView()
            }
        }

        mViewModel?.emptyState?.observe(viewLifecycleOwner) { isEmpty ->
            mViewDataBinding?.refreshLayout?.finishRefresh()
            // A false value only stops the refresh spinner. The empty view stays as it was until
            // the list observer hides it.
            if (isEmpty) {
                showEmptyView()
            }
        }

        mViewDataBinding?.apply {
            // Only pull-to-refresh reloads data. Paging is switched off.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { smartRefreshLayout ->
                if (!UserSession.getInstance().hasMid()) {
                    smartRefreshLayout.finishRefresh()
                    return@setOnRefreshListener
                }
                mViewModel?.loadOrders()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    companion object
}
