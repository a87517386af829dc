/*
 * Lets the user pick coupons to apply to a repayment and returns the result to the caller. launch
 * checks the order and opens this screen by route path with the bizId, an order amount and a
 * RepayParam; loadArguments reads these and asks LoanCouponViewModel for coupon types. When the
 * list arrives, the adapter is built and the confirm button is wired. Confirming either finishes
 * with no coupon or asks the view model to price the selection, and that answer reaches
 * finishWithCoupon through the repay info LiveData. finishWithCoupon rejects a worth above half
 * the order amount; otherwise it returns the worth and a comma-joined list of coupon ids.
 */
package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.adapter.ChooseCouponAdapter
import com.fenvirex.dompet.loan.viewmodel.LoanCouponViewModel
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.CouponsRepayInfo
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.utils.NumberUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.base.BaseFragmentFramework
import app.databinding.ListBinding
import function.ActivityNavigator
import repay.RepayUrlBuilder
import res.R
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/loan/ChooseCouponActivity")
class ChooseCouponActivity :
    BaseActivityBinding<LoanCouponViewModel, ListBinding>() {
    private lateinit var chooseCouponAdapter: ChooseCouponAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Filled from the intent in loadArguments; orderAmount is the base for the cap checked in
     * finishWithCoupon.
     */
    private var bizId: String? = ""
    private var orderAmount: String? = ""
    private var repayParam: RepayParam? = null

    override fun getPageEventName(): String = "My_coupons_choose_page"

    private fun loadArguments() {
        bizId = intent.getStringExtra("bizId")
        orderAmount = intent.getStringExtra("intent.key.orderAmount")
        // Anything that is not a RepayParam, including a missing extra, leaves repayParam null,
        // and then null selected indexes go into the repay request.
        val p = intent.getSerializableExtra("intent.key.repayParam")
        repayParam = if (p is RepayParam) p else null
        mViewModel?.fetchCouponTypes(bizId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loan_ac_choose_coupon)
        setTitle(R.string.public_my_coupons)
        loadArguments()

        linearLayoutManager = LinearLayoutManager(this)
        // Runs every time the list is posted; each run replaces the adapter, rebinds the list and
        // registers the confirm click again.
        mViewModel?.getCouponTypesLiveData()?.observe(this) { list ->
            if (list == null) return@observe
            chooseCouponAdapter = ChooseCouponAdapter(list as List<ActivityItem>)
            mViewDataBinding?.run {
                // The count goes into the view named emptyText, and the container is made visible
                // even when the count is zero.
                showCouponCount(list.size)
                recyclerList.layoutManager = linearLayoutManager
                recyclerList.adapter = chooseCouponAdapter
                chooseCouponAdapter.loadSelectedCoupons()
                textIconView.setOnClickListener {
                    val selectedIds = chooseCouponAdapter.getSelectedCouponIds()
                    // With nothing selected the screen closes at once, returning worth "0" and an
                    // empty coupon id without calling the view model.
                    if (selectedIds.isNullOrEmpty()) {
                        finishWithCoupon(null)
                        return@setOnClickListener
                    }
                    mViewModel?.submitCouponRepay(
                        bizId,
                        orderAmount,
                        repayParam?.selectedIndexes,
                        selectedIds
                    )
                }
            }
            chooseCouponAdapter.notifyDataSetChanged()
        }

        // The priced selection arrives here; finishWithCoupon may still refuse it and keep the
        // screen open.
        mViewModel?.getRepayInfoLiveData()?.observe(this) { couponInfo ->
            finishWithCoupon(couponInfo)
        }
    }

    private fun showCouponCount(count: Int) {
        mViewDataBinding?.layoutContainer?.visibility = View.VISIBLE
        mViewDataBinding?.emptyText?.text = count.toString()
    }

    private fun finishWithCoupon(couponInfo: CouponsRepayInfo?) {
        // A null result counts as a coupon worth "0".
        val couponAmountText = couponInfo?.couponAmount ?: "0"
        val orderAmountDouble = NumberUtils.getDouble2(orderAmount)
        // The cap applies only to a positive order amount. For example, an order of 3000 gives a
        // cap of 1500.0, so a coupon worth 2000 shows the toast and the screen stays open, while
        // 1500 passes.
        if (orderAmountDouble > 0) {
            val couponAmountDouble = NumberUtils.getDouble2(couponAmountText)
            val maxCouponAmount = orderAmountDouble / 2
            if (couponAmountDouble > maxCouponAmount) {
                ToastUtils.show("The maximum coupon amount to use is ₦ $maxCouponAmount")
                return
            }
        }
        // The adapter is given the confirmed worth before the result intent is built.
        chooseCouponAdapter.confirmSelection(couponAmountText)

        val sb = StringBuffer()
        // Ids are joined with commas and no spaces, so ids A and B become "A,B"; a null or empty
        // list gives an empty string.
        couponInfo?.couponIds?.takeIf { it.isNotEmpty() }?.forEach {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(it)
        }
        val intent = Intent().apply {
            putExtra("worth", couponAmountText)
            putExtra("couponId", sb.toString())
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        fun launch(fragment: BaseFragmentFramework, bean: OrderBean?, selectIndex: String) {
            // An order whose couponAmount parses above zero already carries a coupon, so the
            // screen does not open; a missing or unparsable value counts as zero.
            val couponAmount = bean?.couponAmount?.toDoubleOrNull() ?: 0.0
            if (couponAmount > 0) {
                ToastUtils.show(fragment.resources.getString(R.string.public_have_used_a_coupon))
                return
            }
            // A null bean passes the coupon check but opens nothing.
            if (bean != null) {
                val repayParam = RepayParam(true)
                repayParam.selectedIndexes = selectIndex
                // The overdue total from RepayUrlBuilder becomes the order amount that
                // finishWithCoupon halves to get its cap.
                val amount = RepayUrlBuilder.getOverdueTotal(bean)
                val postcard = ARouter.getInstance()
                    .build("/loan/ChooseCouponActivity")
                    .withString("bizId", bean.bizId)
                    .withString("intent.key.orderAmount", amount)
                    .withString("intent.key.periods", bean.period)
                    .withSerializable("intent.key.repayParam", repayParam)
                // Request code 1000 lets the fragment recognise this screen's result.
                ActivityNavigator.navigateForResult(postcard, fragment, 1000)
            }
        }
    }
}
