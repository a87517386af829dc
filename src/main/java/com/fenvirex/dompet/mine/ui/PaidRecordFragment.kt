/*
 * Shows the repayment history of the order passed in the "selectOrder" argument, or an empty view
 * when there is none. The arguments are read once, from initView.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import binding.PaidRecordFragmentBinding
import ui.ids.LayoutRes
import com.fenvirex.dompet.mine.ui.adapter.RepaymentRecordAdapter
import com.fenvirex.dompet.mine.viewmodel.RepaymentRecordViewModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lorririx.framworklib.base.BaseFragmentBinding

class PaidRecordFragment : BaseFragmentBinding<RepaymentRecordViewModel, PaidRecordFragmentBinding>() {

    // A new manager on each read: one manager can be attached to only one RecyclerView.
    private val manager get() = LinearLayoutManager(context)

    private fun showRepaymentHistory(){
        // A missing argument gives a null order, which falls through to the empty view below.
        val order = arguments?.getSerializable("selectOrder") as OrderBean?
        val repayments = order?.repayBean?.historyRepaymentList

        // A null order, a null repayBean, a null list or an empty list all show the empty view and
        // hide the recycler.
        if (repayments.isNullOrEmpty()) {
            mViewDataBinding?.emptyView?.visibility = View.VISIBLE
            mViewDataBinding?.recycler?.visibility = View.GONE
            return
        }

        mViewDataBinding?.emptyView?.visibility = View.GONE
        mViewDataBinding?.recycler?.apply {
            visibility = View.VISIBLE
            // A new adapter is built from the list on each call. It is not updated in place.
            adapter = RepaymentRecordAdapter(repayments)
            layoutManager = manager
        }
    }

    private fun setupTitle(){
        hideTitle()
    }

    override fun getLayoutId(): Int = LayoutRes.paid_record_fragment

    override fun initView(inflated: View, savedInstanceState: Bundle?) {
        setupTitle()
       showRepaymentHistory()
    }
}
