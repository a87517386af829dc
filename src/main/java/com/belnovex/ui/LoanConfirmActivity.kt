/*
 * Runs the loan confirmation screen, where the user picks a product, an amount, a coupon and a
 * payout bank card, then submits. Data arrives through the base-class callbacks. onLoanListLoaded
 * fills the product grid, which builds the amount wheel, which calls refreshTrial. refreshTrial
 * writes the chosen product and amount into the shared productDetail, and onTrialLoaded later
 * shows the figures from it. productsModel, selectedPeriod and periodOptions are shared by the
 * grid, the wheel and the coupon toggle. bankNumbers mirrors bankCards index by index, plus one
 * trailing "Add account" entry.
 */
package com.belnovex.ui

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventManager
import app.config.DrawableRes
import app.config.LivenessStrings
import app.config.ViewIds
import app.databinding.LoanConfirmBinding
import click.ViewClickUtil.setThrottleClick as setClick
import app.prefs.UserSession
import app.tracking.AnalyticsTracker
import app.tracking.AnalyticsTracker as AmountTracker
import dialog.DialogStyle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.common.ui.views.RepaymentView2
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.ui.BaseLoanOrderActivity
import com.fenvirex.dompet.loan.ui.adapter.ProductAdapter
import com.fenvirex.dompet.loan.ui.adapter.StringListWheelAdapter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.ProductTrial
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.StringUtils
import com.greecloud.view.WheelView
import com.lorririx.commonui.widget.BankCardDialog
import navigation.ActivityHelper

@Route(path = "/loan/LoanConfirmActivity")
class LoanConfirmActivity : BaseLoanOrderActivity() {

    /**
     * Starts at two columns; bindProducts changes the span count through setGridSpan once the
     * number of products is known.
     */
    private val gridManager: GridLayoutManager by lazy {
        GridLayoutManager(this@LoanConfirmActivity, 2)
    }
    /**
     * The adapter is built around this same list object, so bindProducts clears and refills it in
     * place instead of assigning a new list.
     */
    private val productList = mutableListOf<ProductsModel?>()
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(productList)
    }

    // Bank Card
    private var bankNumbers: MutableList<String> = mutableListOf()
    /**
     * Entry i here matches entry i of bankNumbers, which always has one extra "Add account" entry
     * at the end after onRepayListLoaded.
     */
    private val bankCards: MutableList<BankCardBean?> = mutableListOf()

    fun setGridSpan(spanCount: Int) {
        gridManager.spanCount = spanCount
    }

    override fun initView() {
        setBackViewImage(DrawableRes.icon_back)
        setTitle(LivenessStrings.loan_pic193)
        // Here loanAgreementLayout opens the bank card chooser and couponLayout opens the loan
        // agreement.
        setClick(binding.loanAgreementLayout) { openBankChooser() }
        setClick(binding.submitButton) { submitLoan() }
        setClick(binding.couponLayout) { openLoanAgreement() }
        with(binding.productList) {
            this.layoutManager = gridManager
            adapter = productAdapter
        }
        productAdapter.setProductSelectListener(object : ProductAdapter.ProductSelectListener {
            override fun onProductSelected(position: Int, productsModel: ProductsModel?) {
                AnalyticsTracker.trackEventWithParams(
                    "Order_confirmation", "Terms",
                    mapOf(
                        "start_time" to System.currentTimeMillis(),
                        "end_time" to System.currentTimeMillis()
                    )
                )

                // A product without a pid is ignored after the analytics event, so the previous
                // selection and amounts stay.
                if (productsModel?.pid.isNullOrEmpty()) return
                this@LoanConfirmActivity.productsModel = productsModel
                // The new product takes the current checkbox state, so switching products keeps
                // the user's coupon choice.
                productsModel?.enableCoupon(binding.couponCheckBox.isChecked)

                trackProductClick()
                // Rebuilding the options resets the wheel to its last entry and already calls
                // refreshTrial, so the call below refreshes a second time.
                updateStepOptions()
                updateCouponView(productsModel)
                refreshTrial()
            }
        })
        with(binding.wheelView) {
            setTextSize(22f)
            setAlphaGradient(true)
            setTextColorCenter(Color.parseColor("#1780AF"))
            setTextColorOut(Color.parseColor("#B7D7EC"))
            setDividerType(WheelView.DividerType.WRAP)
            setDividerColor(Color.parseColor("#B7D7EC"))
            // Amounts are compared as whole numbers: "2000.0" becomes 2000, and unparseable text
            // becomes 0. Moving from 1500 to 2000 tracks trackAmountAdd(1500, 2000), and equal
            // values track nothing.
            setOnItemSelectedListener { index ->
                val num = selectedPeriod?.toDoubleOrNull()?.toInt() ?: 0
                val nextNum = periodOptions?.get(index)?.toDoubleOrNull()?.toInt() ?: 0
                if (nextNum > num) {
                    AmountTracker.trackAmountAdd(num, nextNum)
                } else if (nextNum < num) {
                    AmountTracker.trackAmountReduce(num, nextNum)
                }
                selectedPeriod = periodOptions?.get(index)
                refreshTrial()
            }
            setOnTouchListener(object : View.OnTouchListener {
                // While a finger is on the wheel, the parent is told not to intercept, so its
                // scrolling does not steal the drag. ACTION_UP releases this, and returning false
                // still lets the wheel handle the event.
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when {
                        v?.id == ViewIds.wheelview -> {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            if (event?.action == MotionEvent.ACTION_UP) {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    return false
                }
            })
        }
        // These views must be found before onTrialLoaded runs, because it writes into them; until
        // then they are null and the safe calls skip them.
        orderDetailView = findViewById(ViewIds.ll_order_detail)
        tvLoanAmount = findViewById(ViewIds.tv_loan_num)
        tvServiceFee = findViewById(ViewIds.tv_services_fee)
        tvInterest = findViewById(ViewIds.tv_interest)
        tvPayAmount = findViewById(ViewIds.tv_receive_amount)
        repaymentView = findViewById(ViewIds.repayment_view)
        setClick(binding.loanLayout) {
            AnalyticsTracker.trackEvent("Order_confirmation", "Order_details")
            // Acts as a toggle: a visible detail panel is hidden, and otherwise refreshLoanConfirm
            // runs for the current product.
            if (orderDetailView?.visibility == View.VISIBLE) {
                orderDetailView?.visibility = View.GONE
            } else {
                refreshLoanConfirm(productsModel)
            }
        }
        setClick(binding.leftContent) {
            AnalyticsTracker.trackEvent("Order_confirmation", "Coupon")
            // Flips the coupon, applies it to the product and rebuilds the amount options from the
            // product's limits before refreshing the trial.
            binding.couponCheckBox.isChecked = !binding.couponCheckBox.isChecked
            productsModel?.enableCoupon(binding.couponCheckBox.isChecked)
            updateStepOptions()
            refreshTrial()
        }
    }

    private fun onBankCardChosen(pick: String?, index: Int) {
        // Index bankCards.size is the trailing "Add account" entry, which opens the bank card page
        // instead of selecting a card.
        if (index < bankCards.size) {
            val card = bankCards[index]
            selectBankCard(card)
            val number = card?.cardNo.orEmpty()
            binding.bankCardText.text = StringUtils.formatCardNo(number)
            binding.bankNameText.text = card?.bankName.orEmpty()
        } else {
            ActivityHelper.openBankCardPage(this, isSuperProduct)
        }
    }

    private var selectedPeriod: String? = null
    private var periodOptions: List<String>? = null

    // Builds the selectable amounts from the maximum down to the minimum in steps of the limit interval
    fun updateStepOptions() {
        val step = productsModel?.limitInterval?.toIntOrNull() ?: 0
        val maxValue = productsModel?.computeLimitMax?.toDoubleOrNull()?.toInt() ?: 0
        val minValue = productsModel?.minAmount?.toDoubleOrNull()?.toInt() ?: 0
        // Equal limits or a zero interval give a single option, the maximum.
        if (maxValue == minValue || step == 0) {
            showPeriodOptions(listOf(maxValue.toString()))
            return
        }

        val options = ArrayList<String>()

        // A negative interval leaves the options unchanged
        if (step > 0) {
            var start = maxValue
            // Example: max 2150, min 700, step 500. Here aligned is 2000, which is below 2150, so
            // 2150 is added first. The loop then adds 2000, 1500 and 1000, and 700 is appended
            // because 500 < 700. The result is [2150, 2000, 1500, 1000, 700].
            val aligned = (maxValue / step) * step // max对齐
            if (aligned < maxValue) {
                options.add(maxValue.toString())
                start = aligned
            }

            for (i in start downTo minValue step step) {
                val option = i.toString()
                options.add(option)
            }
            if ((minValue / step) * step < minValue) { // min对齐
                options.add(minValue.toString())
            }
            showPeriodOptions(options)
        }
    }

    fun showPeriodOptions(options: List<String>) {
        // Copies the options, so later changes to the caller's list do not reach the wheel.
        val list = options.toList()
        with(binding.wheelView) {
            setCyclic(false)
            periodOptions = list
            // A single option is shown on its own with option mode off; two or more show three
            // visible rows.
            if (list.size > 1) {
                setItemsVisibleCount(3)
                setIsOptions(true)
            } else {
                setItemsVisibleCount(1)
                setIsOptions(false)
            }
            adapter = StringListWheelAdapter(list)
            // Selects the last entry, which in the descending order from updateStepOptions is the
            // smallest amount. The stage text comes from the first due entry.
            if (list.size > 0) {
                setCurrentItem(list.size - 1)
                selectedPeriod = list[list.size - 1]
                val necessaryPeriod = productsModel?.productDueList?.get(0)?.necessaryperiod
                binding.servicesFeeText.text = "${necessaryPeriod} Stage"
                refreshTrial()
            }
        }
    }

    // 优惠券
    private fun updateCouponView(model: ProductsModel?) {
        val amount = model?.pureCouponAmount
        // The coupon row is hidden when the product has no coupon amount text.
        if (amount.isNullOrEmpty()) {
            binding.leftContent.visibility = View.GONE
        } else {
            binding.leftContent.visibility = View.VISIBLE
            binding.couponText.text = getString(LivenessStrings.loan_coupon_amount, amount)
        }
    }

    private var tvLoanAmount: TextView? = null
    private var tvServiceFee: TextView? = null
    private var tvInterest: TextView? = null
    private var tvPayAmount: TextView? = null
    private var repaymentView: RepaymentView2? = null
    private var orderDetailView: View? = null

    /**
     * Holds the time of the last accepted submit tap for the 2000 ms guard in submitLoan.
     */
    private var lastClickTime: Long = 0
    private val binding: LoanConfirmBinding by lazy {
        LoanConfirmBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    fun bindProducts(list: List<ProductsModel?>) {
        // An empty list hides the product and order sections and keeps the earlier productList
        // contents.
        if (list.isEmpty()) {
            binding.productLayout.visibility = View.GONE
            binding.orderLayout.visibility = View.GONE
            return
        }
        binding.productLayout.visibility = View.VISIBLE
        binding.orderLayout.visibility = View.VISIBLE
        productList.clear()
        productList.addAll(list)
        // Example: three products give three columns, six give four, and one gives two.
        if (list.size > 1) {
            if (list.size <= 4) {
                setGridSpan(list.size)
            } else {
                setGridSpan(4)
            }
            binding.productList.setBackgroundResource(DrawableRes.loan_confirm3)
        } else {
            setGridSpan(2)
        }

        // The first product is preselected with its coupon enabled, matching adapter position 0.
        val model = list[0]
        productsModel = model
        productsModel?.enableCoupon(true)

        productAdapter.setSelectedPosition(0)

        updateStepOptions()
        updateCouponView(productsModel)
    }

    // refresh Trial
    private fun refreshTrial() {
        // Copies the first due entry and the current amount into productDetail before saving it.
        // Nothing is written when the product or its due list is null.
        productDetail.apply {
            this@LoanConfirmActivity.productsModel?.productDueList?.get(0)?.let { it ->
                did = it.did
                paidType = it.paidType
                productDueFeeList = it.productDueFeeList
                loanAmount = selectedPeriod
                this.productsModel = this@LoanConfirmActivity.productsModel
                saveProductDetail(this)
            }
        }
        // The detail panel stays hidden until onTrialLoaded shows fresh figures.
        orderDetailView?.visibility = View.GONE
    }

    // submit Loan
    fun submitLoan() {
        // The event is tracked before the throttle, so taps dropped within 2000 ms are still
        // logged.
        trackConfirmEvent()
        val now = System.currentTimeMillis()
        if (now - lastClickTime <= 2000L) {
            return
        }
        lastClickTime = now
        // The checks run in order: a bank card must exist, then a logged-in session, then the
        // accepted agreement.
        if (bankCards.isEmpty()) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic75))
            return
        }
        if (!UserSession.getInstance().hasMid()) {
            ActivityHelper.goToLogin()
            return
        }
        if (!binding.acceptCheckBox.isChecked) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_deduct_agree_agreement_tips))
            return
        }

        // Disabling blocks repeat submits; in this class only showNextButton enables the button
        // again.
        binding.submitButton.isEnabled = false
        submitLoanRequest(productsModel)
    }

    override fun onLoanListLoaded(list: List<ProductsModel>?) {
        // A null or empty list leaves the screen unchanged.
        if (list == null || list.isEmpty()) return
        bindProducts(list)
        refreshTrial()
        showNextButton()
    }

    override fun onTrialLoaded(trial: ProductTrial?) {
        if (trial == null) return
        // Amounts are read from productDetail and its trial; only the repayment schedule comes
        // from the trial argument.
        tvLoanAmount?.text = MoneyFormatter.format(productDetail.loanAmount)
        tvServiceFee?.text = MoneyFormatter.format(productDetail.trial.serviceFee)
        tvPayAmount?.text = MoneyFormatter.format(productDetail.trial.payAmount)
        tvInterest?.text = MoneyFormatter.format(productDetail.trial.totalInsterst)
        orderDetailView?.visibility = View.VISIBLE
        repaymentView?.setData(trial.repaymentList)
    }

    // 显示按钮
    fun showNextButton() {
        binding.submitButton.visibility = View.VISIBLE
        binding.submitButton.isEnabled = true
    }

    override fun onRepayListLoaded(list: List<BankCardBean>?) {
        // Both lists are rebuilt together so their indices stay aligned. The first card is shown
        // and selected at once.
        bankCards.clear()
        bankNumbers.clear()
        if (!list.isNullOrEmpty()) {
            bankCards.addAll(list)
            bankCards.forEachIndexed { i, item ->
                val number = item?.cardNo.orEmpty()
                bankNumbers.add(number)
                if (i == 0) {
                    binding.bankCardText.text = StringUtils.formatCardNo(number)
                    binding.bankNameText.text = item?.bankName.orEmpty()
                    selectBankCard(item)
                }
            }
            // "Add account" is always last, so its index in the chooser equals bankCards.size.
            bankNumbers.add("Add account")
        } else bankNumbers.add("Add account")
    }

    fun openBankChooser() {
        AnalyticsTracker.trackEvent("Order_confirmation", "Collection_account")
        // The dialog lists bankNumbers, so each chosen index maps directly onto bankCards in
        // onBankCardChosen.
        BankCardDialog(this, DialogStyle())
            .setTitleText("Bank account information")
            .setEventId("bankcard_choose")
            .setItems(bankNumbers.toTypedArray())
            .setOnItemSelectedListener { text, index ->
                onBankCardChosen(text, index)
            }.show()
    }

    fun trackProductClick() {
        // The event name is built from intervalStart; for example, 7 gives "click_7days".
        EventManager.trackEvent("click_" + productsModel?.intervalStart + "days")
    }

    companion object
}
