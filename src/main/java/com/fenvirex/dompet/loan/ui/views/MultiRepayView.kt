/*
 * Shows repayment orders in a vertical list backed by a MultiRepayAdapter that is created with the
 * view. setData replaces the adapter's list and logs each order's type. setCouponData gives the
 * adapter the coupon count and sends coupon taps to a confirmation listener. The coupon views are
 * refreshed only after that listener calls back.
 */
package com.fenvirex.dompet.loan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.Logger
import app.config.LayoutRes
import app.config.ViewIds
import app.tracking.AnalyticsTracker

class MultiRepayView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val adapter: MultiRepayAdapter = MultiRepayAdapter()

    init {
        initRecyclerView()
    }

    fun initRecyclerView() {
        val binding = LayoutInflater.from(
            context
        ).inflate(LayoutRes.view_multi_repay, this, true)
        // The !! throws if the inflated layout lacks this id. Because this runs from init, the
        // failure happens when the view is constructed.
        val recyclerView: RecyclerView = binding.findViewById(ViewIds.multi_repay_list)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }


    fun setCouponData(coupons: List<*>, callBack: ConfirmRequestListener) {
        // The adapter receives only the coupon count. It redraws coupons only when the listener
        // invokes the completion lambda.
        adapter.setCouponState(coupons.size) { couponBean ->
            Logger.infoWithTag("MultiRepayView", "setOnCouponClick: $couponBean")
            callBack.requestConfirm(couponBean) {
                Logger.infoWithTag("MultiRepayView", "onSelectCoupon select")
                adapter.refreshCouponView()
            }
        }
    }

    fun setData(data: List<OrderBean>) {
        adapter.setList(data)
        // Each order adds one code, so duplicates are kept. An empty list logs the event with no
        // types.
        val orderTypeCodes = data.map { it.orderType }.toIntArray()
        AnalyticsTracker.trackEventWithOrderTypes(
            "repay_exp",
            *orderTypeCodes
        )
    }


}
