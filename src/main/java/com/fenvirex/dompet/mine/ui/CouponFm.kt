/*
 * Lists the coupons for one label in a recycler view, or shows an empty view when there are none.
 * initView creates the backing list, observes the view model's coupon data and then asks it to
 * load coupons for the label passed through newInstance. Each emission goes through updateCoupons,
 * which switches the visible view and rebuilds the adapter. couponList has to exist before the
 * first emission arrives, which is why initView creates it before it starts observing.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MineFmCouponBinding
import com.fenvirex.dompet.mine.ui.adapter.CouponAdapter
import com.fenvirex.dompet.mine.viewmodel.CouponsInfoViewModel
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lorririx.framworklib.base.BaseFragmentBinding
import ui.ids.LayoutRes

class CouponFm : BaseFragmentBinding<CouponsInfoViewModel, MineFmCouponBinding>() {

    private lateinit var couponList: ArrayList<ActivityItem>
    private var adapter: CouponAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Null or empty input shows the empty view. Elements that are not ActivityItem are dropped, so
     * a non-empty list of other types still shows the recycler, with no rows.
     */
    private fun updateCoupons(coupons: List<*>?) {
        if (coupons != null && coupons.isNotEmpty()) {
            mViewDataBinding!!.recyclerView.visibility = View.VISIBLE
            mViewDataBinding!!.emptyView.visibility = View.GONE
            // Replaces the previous contents, so each emission shows only the latest coupons and a
            // new adapter is built over them.
            couponList.clear()
            couponList.addAll(coupons.filterIsInstance<ActivityItem>())
            // With no attached context the adapter stays null, and the recycler is left without
            // one.
            adapter = context?.let { CouponAdapter(couponList, it) }
            layoutManager = LinearLayoutManager(context)
            mViewDataBinding!!.recyclerView.layoutManager = layoutManager
            mViewDataBinding!!.recyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            mViewDataBinding!!.emptyView.visibility = View.VISIBLE
            mViewDataBinding!!.recyclerView.visibility = View.GONE
        }
    }

    companion object Factory {

        /**
         * The label travels in the arguments bundle so that it survives fragment re-creation, and
         * initView reads it back with requireArguments.
         */
        fun newInstance(label: String?): CouponFm {
            val args = Bundle()
            args.putString("label", label)
            val fragment = CouponFm()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.mine_fm_coupon
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hideTitle()
        couponList = ArrayList()
        mViewModel!!.couponsLiveData.observe(viewLifecycleOwner) { coupons -> updateCoupons(coupons) }
        mViewModel!!.loadCoupons(requireArguments().getString("label"))
    }
}
