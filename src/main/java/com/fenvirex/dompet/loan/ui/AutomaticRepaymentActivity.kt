/*
 * Shows the confirmation screen for authorizing automatic repayment of a loan order, and submits
 * that authorization. onCreate reads the intent extras and registers the listeners.
 * bindRepaymentData builds a RepayWrap from the order and repay parameters, then fills the amount
 * rows and applies any coupon. The confirm button calls submitRepayment, which passes the order
 * id, coupon ids and amount to the view model. The view model's result LiveData drives
 * showPayResult. The repayParam, orderBean and repayWrap fields are set while binding and read on
 * submit; couponIds is filled while binding and read on submit and on the result.
 */
package com.fenvirex.dompet.loan.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.viewmodel.AutomaticRepaymentViewModel
import com.lanvaza.vn.commonres.model.CouponMapping
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.model.RepayWrap
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.NumberUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.youth.banner.util.LogUtils
import app.databinding.ActionCardBinding
import payment.PayResultResponse
import app.prefs.UserSession
import repay.RepayUrlBuilder
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.LivenessStrings
import java.math.BigDecimal

@Route(path = "/loan/AutomaticRepaymentActivity")
class AutomaticRepaymentActivity : BaseActivityBinding<AutomaticRepaymentViewModel, ActionCardBinding>() {
    /**
     * Set only from intent extras in bindRepaymentData; if either extra is missing, the screen
     * finishes before these fields are used.
     */
    private lateinit var repayParam: RepayParam
    private lateinit var orderBean: OrderBean
    private var superProduct = false
    /**
     * Holds only a manually chosen coupon id, added in bindRepaymentData. It stays empty when the
     * coupon comes from the order's bound coupon list.
     */
    private val couponIds: MutableList<Any?> = ArrayList<Any?>()
    private lateinit var repayWrap: RepayWrap

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.loan_automatic_repayment)
        // Forwarded unchanged to the view model when the repayment is submitted.
        this.superProduct = getIntent().getBooleanExtra("loan_super_product", false)
        setTitle(
            StringUtils.formatTitle(
                getResources().getString(
                    LivenessStrings.loan_text_authorize_automatic_repayment
                )
            )
        )

        // Listeners and the result observer are registered before binding. They are therefore in
        // place even when binding finishes the activity early.
        setupListeners()
        bindRepaymentData()
    }

    private fun bindRepaymentData() {
        val repayObj = getIntent().getSerializableExtra("repay")
        if (repayObj is RepayParam) {
            this.repayParam = repayObj
        }
        val orderObj = getIntent().getSerializableExtra("orderBean")
        if (orderObj is OrderBean) {
            this.orderBean = orderObj
        }

        // Without a RepayParam or OrderBean extra no amounts can be computed, so the screen
        // closes before anything reads those lateinit fields.
        if (!::repayParam.isInitialized || !::orderBean.isInitialized) {
            LogUtils.e("AutomaticRepayment Parameter exception")
            finish()
            return
        }

        val order = orderBean
        val repayParam = repayParam
        val repayWrap = RepayUrlBuilder.buildRepayWrap(order, repayParam)
        this.repayWrap = repayWrap

        mViewDataBinding.tvRepaymentDate.setText(
            order.formatPeriodTime ?: ""
        )

        // A non-empty couponId means a coupon was picked manually. Its value is read from
        // UserSession rather than from the order.
        val couponId: CharSequence = repayParam.couponId ?: ""
        val hasManualCoupon = !TextUtils.isEmpty(couponId)

        // A coupon chosen by id takes the stored coupon value; otherwise the coupon bound to the selected indexes applies
        var manualCouponValue = ""
        var matchedCouponAmount = 0.0
        if (hasManualCoupon) {
            manualCouponValue = UserSession.getCouponValue() ?: ""
        } else {
            val coupon = findSelectedCoupon(order)
            if (coupon != null) {
                matchedCouponAmount = NumberUtils.parseDoubleSafe(coupon.couponAmount)
            }
        }

        // A manual coupon shows only when both its id and its stored value are non-empty. For
        // example, an id with an empty stored value hides the row and adds nothing to couponIds.
        val showCoupon =
            (manualCouponValue.length > 0 && couponId.length > 0)
                    || matchedCouponAmount > 0


        mViewDataBinding.rlCouponAmount
            .setVisibility(if (showCoupon) View.VISIBLE else View.GONE)

        mViewDataBinding.tvLendAmount.setText(MoneyFormatter.formatAmount(repayWrap.shouldCapital, true))
        mViewDataBinding.tvInterest.setText(MoneyFormatter.formatAmount(repayWrap.interest, true))

        var actualRepayMoney = repayWrap.outstandingAmount
        if (showCoupon) {
            if (matchedCouponAmount > 0) {
                mViewDataBinding.tvCouponAmount
                    .setText("- " + MoneyFormatter.formatAmount(matchedCouponAmount.toString(), true))
                // A coupon matched by indexes changes the payable amount only for a settle
                // repayment. Otherwise the row shows the discount, but the total stays at
                // outstandingAmount.
                if (repayParam.settle) {
                    // The coupon amount and the outstanding amount go to NumberUtils.subtract2 in
                    // this order, as strings.
                    actualRepayMoney = NumberUtils.subtract2(matchedCouponAmount.toString(), repayWrap.outstandingAmount)
                }
            } else {
                // A stored value that doesn't parse counts as 0.0.
                val couponValue = manualCouponValue.toDoubleOrNull() ?: 0.0
                mViewDataBinding.tvCouponAmount
                    .setText("- " + MoneyFormatter.formatAmount(couponValue.toString(), true))
                // The manual coupon is applied only when it doesn't exceed the payable amount. For
                // example, outstanding 50 with coupon 80 leaves 50 shown.
                if (NumberUtils.parseDoubleSafe(actualRepayMoney) >= couponValue) {
                    actualRepayMoney = NumberUtils.subtract2(couponValue.toString(), actualRepayMoney)
                }
                couponIds.add(couponId)
            }
        }
        mViewDataBinding.tvRepayAmount.setText(MoneyFormatter.formatAmount(actualRepayMoney.toString(), true))

        // A null serviceFees makes the elvis expression yield 0, so the fee row is hidden just as
        // it is for a zero fee.
        if ((order.serviceFees?.compareTo(BigDecimal(0)) ?: 0) <= 0) {
            mViewDataBinding.rlServiceFee.setVisibility(View.GONE)
        } else {
            mViewDataBinding.rlServiceFee.setVisibility(View.VISIBLE)
            mViewDataBinding.tvServiceFees.setText(
                MoneyFormatter.formatAmount(
                    repayWrap.serviceFees,
                    true
                )
            )
        }

        // If the order is neither in repayment nor overdue, the penalty row keeps its layout
        // default visibility.
        if (order.isStateRepayment) {
            mViewDataBinding.rlPenaltyAmount.setVisibility(View.GONE)
        } else if (order.isStateOverdue) {
            mViewDataBinding.rlPenaltyAmount.setVisibility(View.VISIBLE)
            mViewDataBinding.tvPenaltyAmount.setText(
                MoneyFormatter.formatAmount(
                    repayWrap.penalty,
                    true
                )
            )
        }
    }

    private fun setupListeners() {
        mViewDataBinding.confirmButton.setOnClickListener(View.OnClickListener { view: View? ->
            this.submitRepayment()
        })

        mViewDataBinding.cancelButton.setOnClickListener(View.OnClickListener { view: View? ->
            this.finish()
        })

        mViewModel.resultLiveData.observe(this,
            Observer { result: PayResultResponse? ->
                showPayResult(result)
            })
    }

    /**
     * Reads orderBean and repayParam, so it relies on bindRepaymentData having set them.
     */
    fun submitRepayment() {
        val order = orderBean

        val bizId = order.bizId ?: ""
        // An empty or null bizId stops submission and shows the try-again toast instead.
        if (bizId.length == 0) {
            ToastUtils.showToast(getResources().getString(LivenessStrings.loan_text_try_again_layer))
            return
        }

        val repayParam = repayParam

        var repayMoney: String
        // The amount sent is the undiscounted figure, outstandingAmount for settle and amountDue
        // otherwise. Coupons travel separately in couponIds.
        if (repayParam.settle) {
            repayMoney = repayWrap.outstandingAmount
        } else {
            repayMoney = order.amountDue
        }

        var selectedIndexes = ""
        // A null or empty selectedIndexes is sent as an empty string.
        if (!repayParam.selectedIndexes.isNullOrEmpty()) {
            selectedIndexes = repayParam.selectedIndexes!!
        }

        mViewModel.submitAutomaticRepayment(bizId, couponIds, repayMoney, selectedIndexes, superProduct)
    }

    /**
     * Only rtcode "200" counts as success; a null result or any other code shows the failed state.
     * Both branches hide the payment card and confirm button.
     */
    private fun showPayResult(result: PayResultResponse?) {
        val resultCode = result?.rtcode ?: ""
        if (resultCode == "200") {
            mViewDataBinding.cvPay.setVisibility(View.GONE)
            mViewDataBinding.confirmButton.setVisibility(View.GONE)
            mViewDataBinding.cvResult.setVisibility(View.VISIBLE)
            mViewDataBinding.ivResult
                .setImageResource(DrawableRes.icon_pay_successful)
            mViewDataBinding.tvResult.setText("Successful")
        } else {
            mViewDataBinding.cvPay.setVisibility(View.GONE)
            mViewDataBinding.confirmButton.setVisibility(View.GONE)
            mViewDataBinding.cvResult.setVisibility(View.VISIBLE)
            mViewDataBinding.ivResult.setImageResource(DrawableRes.icon_pay_failed)
            mViewDataBinding.tvResult.setText("Failed")
        }
        // The stored coupon is cleared whenever a manual coupon was used, whether the payment
        // succeeded or failed.
        if (!this.couponIds.isEmpty()) {
            UserSession.clearCoupon()
        }
    }

    /**
     * Returns the bound coupon whose indexes equal repayParam.selectedIndexes, or null if none
     * match or the list is null or empty. The loop doesn't stop at the first match, so the last
     * matching coupon wins. With Kotlin's ==, a null selectedIndexes matches a coupon whose
     * indexes are also null.
     */
    fun findSelectedCoupon(bean: OrderBean): CouponMapping? {
        val selectedIndexes = repayParam.selectedIndexes
        val coupons = bean.getBindCouponList()
        if (coupons == null || coupons.isEmpty()) {
            return null
        }
        var selected: CouponMapping? = null
        for (coupon in coupons) {
            if (selectedIndexes == coupon.getIndexes()) {
                selected = coupon
            }
        }
        return selected
    }

    /**
     * Fixed event name this page returns through getPageEventName.
     */
    override fun getPageEventName(): String {
        return "Authorized_repayment_page"
    }

    companion object
}
