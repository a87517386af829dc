/*
 * Runs the loan order confirmation screen. The base activity delivers the product list, the
 * repayment card list and trial results through overrides, and this activity turns them into
 * views. The selected product and the amount the user picks are kept in productsModel and
 * productDetailBean. Amounts move along an ascending list of allowed values, amountSteps, which
 * refreshLoanAmountOptions rebuilds for each product; the arrows, the typed-amount check and the
 * final order check all use that list. initView must run setupAdapter before a product list
 * arrives, because setProductList feeds that adapter and casts its grid layout manager.
 */
package com.fenvirex.dompet.loan.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import extensions.onSingleClick as onClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fenvirex.dompet.common.ui.views.RepaymentView2
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.provider.EquityProductProvider
import com.fenvirex.dompet.loan.ui.adapter.ProductAmountAdapter
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.fenvirex.dompet.loan.viewmodel.LoanConfirmViewModel
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.ProductTrial
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lorririx.commonui.widget.BankCardDialog
import com.lorririx.commonui.widget.BottomListDialogs
import com.lorririx.commonui.widget.DimensionSource
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LivenessStrings
import app.config.ViewIds
import app.databinding.BaseLoanApplyBinding
import app.databinding.TopProcessLayoutBinding
import display.ColorAlpha
import app.session.PackageFlavors
import app.hint.HintSpanHelper
import java.util.Collections
import app.locale.FormatterFactory
import navigation.ActivityHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.prefs.UserSession
import app.tracking.AnalyticsTracker as AmountEventTracker
import theme.CashPaddieSource
import theme.FrimoniSource
import theme.NiceNairaSource
import theme.NineMoneySource
import app.tracking.AnalyticsTracker
import ui.ViewFinder

/**
 * Routed screen. Most of its state comes from the base activity (productsModel, productDetailBean,
 * selectedBankCard, isSuperProduct); this class fills that state from user input and renders it.
 */
@Route(path = "/loan/LoanOrderActivity")
class LoanOrderActivity : BaseLoanOrderActivity() {
    /**
     * Inflated on first use; createContentView hands its root to the base class, and every view
     * lookup below depends on that layout.
     */
    private val mViewDataBinding
            by lazy { BaseLoanApplyBinding.inflate(layoutInflater) }

    //app name
    private val applicationName by lazy { PackageFlavors.packageName }
    /**
     * Position of the chosen product in products. It is kept across list reloads and falls back to
     * 0 when the new list is shorter.
     */
    private var selectedIndex = 0

    //是否是特殊应用
    private var isSpecialApp = false
    /**
     * Holds the provider-filtered product list. The adapter receives this same list on load.
     */
    var products: ArrayList<ProductsModel>? = ArrayList<ProductsModel>()

    //福利信息
    private val mBenefitModuel: EquityProductProvider? by lazy {
        // Resolved through ARouter and may be null. Every use goes through ?. so each benefit step
        // is skipped when there is no provider.
        ARouter.getInstance().navigation(EquityProductProvider::class.java)
    }

    /**
     * Set only in initView from an A/B flag. It decides whether ordering goes through
     * refreshLoanConfirm or straight to submitLoanRequest.
     */
    private var isOrderConfirmationEnabled = false

    private val roundedCornerOptions by lazy {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(ColorAlpha.dpToPx(applicationContext, 4f))
        )
    }

    /**
     * Allowed loan amounts in ascending order. Binary search and the first/last checks depend on
     * this order, and it stays null until a product with a positive limitInterval is refreshed.
     */
    private var amountSteps: List<Int>? = null

    private var adapter: ProductAmountAdapter? = null
    private var repaymentView: RepaymentView2? = null
    /**
     * Picker labels in descending order (largest first), built from the same amounts as
     * amountSteps.
     */
    private val amountOptions: MutableList<String> = ArrayList()

    // 下单
    private var loanAmountLabel: TextView? = null
    private var loanPeriodLabel: TextView? = null
    private var loanAmountView: TextView? = null
    private var loanLotteryView: TextView? = null
    private var loanAmountInput: EditText? = null
    private var fullAmountView: TextView? = null
    private var amountDownIcon: ImageView? = null
    private var amountUpIcon: ImageView? = null
    private var loanPeriodNameView: TextView? = null
    private var loanPeriodSelectView: View? = null

    private var orderTipIcon: ImageView? = null
    private var orderDetailView: View? = null
    private var loanNumView: TextView? = null
    private var serviceFeeView: TextView? = null
    private var interestView: TextView? = null
    private var receiveAmountView: TextView? = null
    /**
     * Cards from the last repay list. bankCardLabels holds the same cards at the same indices,
     * plus one trailing "Add account" entry.
     */
    private val bankCards: MutableList<BankCardBean> = ArrayList()
    private var bankCardLabels: MutableList<String> = ArrayList()


    /**
     * Shows the step header only for customers whose doubleLoan is 0, and sets the shared page
     * type to 4. A null customer or any other value hides the include instead.
     */
    private fun setupDoubleLoanSection() {
        val rootView = findViewById<View>(ViewIds.include) ?: return

        val customer = customerInfo
        val eligible = customer != null && customer.doubleLoan == 0
        if (eligible) {
            ActivityHelper.pageType = 4
            PhoneCreditHelper.bindStepViews(DataBindingUtil.bind<TopProcessLayoutBinding>(rootView))
        } else {
            ViewFinder.hideView(rootView)
        }
    }


    /**
     * Returns the index in the ascending list, or a negative number when the amount is not an
     * allowed step or no steps exist. With steps [700,1000,1500], the amount 1000 gives 1 and 1200
     * gives a negative value.
     */
    private fun findAmountIndex(amount: Int): Int = amountSteps?.let {
        Collections.binarySearch(it, amount)
    } ?: -1

    /**
     * Moves one step up or down. An amount that is not on the list, or one already at the end,
     * comes back unchanged; for example, 1500 forward on [700,1000,1500] stays 1500.
     */
    private fun stepAmount(forward: Boolean, amount: Int): Int {
        val steps = amountSteps ?: return amount
        val index = findAmountIndex(amount)
        if (index < 0) return amount
        return if (forward) {
            if (index < steps.size - 1) steps[index + 1] else amount
        } else {
            if (index > 0) steps[index - 1] else amount
        }
    }


    private fun updateCouponAmount(selectedProduct: ProductsModel?) {
        // Treats a null or empty coupon string the same way and hides the coupon row in both
        // cases.
        val couponAmount = selectedProduct?.pureCouponAmount.takeUnless { it.isNullOrEmpty() }
        if (couponAmount != null) {
            mViewDataBinding.couponLayout.visibility = View.VISIBLE
            val couponText = getString(LivenessStrings.loan_coupon_amount, couponAmount)
            mViewDataBinding.couponAmountView.text = couponText
        } else {
            mViewDataBinding.couponLayout.visibility = View.GONE
        }
    }


    /**
     * Rebuilds the amount lists for the current product and resets the shown amount to the
     * maximum. That reset is why a product change or a coupon toggle loses the amount the user
     * picked.
     */
    private fun refreshLoanAmountOptions() {
        amountOptions.clear()
        Logger.infoWithTag("LoanOrderActivity", "addSelectLoanMoney")
        updateCouponAmount(productsModel)
        updateRateCouponDisplay(productsModel)

        // Unparseable or missing limits become 0. With step 0 no amounts are generated, so the
        // picker list stays empty.
        val step = productsModel?.limitInterval?.toIntOrNull() ?: 0
        val max = productsModel?.computeLimitMax?.toDoubleOrNull()?.toInt() ?: 0
        val min = productsModel?.minAmount?.toDoubleOrNull()?.toInt() ?: 0

        val orderedAmounts = ArrayList<Int>()
        if (step > 0) {
            // 按步长从大到小生成可选金额，最大值、最小值不在步长上时单独加入
            var current = max / step * step
            if (current < max) orderedAmounts.add(max) else current = max
            for (amount in current downTo min step step) {
                orderedAmounts.add(amount)
            }
            if (min / step * step < min) orderedAmounts.add(min)
            // 升序保存，供二分查找和首尾判断
            amountSteps = orderedAmounts.reversed()
        }
        // The amount picker (rl_select_loan) lists the same amounts, largest first.
        orderedAmounts.mapTo(amountOptions) { it.toString() }
        val amountText = max.toString()
        // Passing true writes into the input as well. That fires the text watcher, which binds the
        // product detail when the maximum is an allowed step.
        setLoanAmountText(amountText, true)
        // Runs after the input is set, because getShowAmount reads the input to decide which
        // arrows are enabled.
        updateArrowVisibility()

        productsModel?.let { currentProduct ->
            loanPeriodNameView?.text =
                "${currentProduct.intervalStart} ${
                    StringUtils.formatIntervalType(currentProduct.intervalType)
                }"
        }

        val rootView = mViewDataBinding.root
        // Hides the parent of the congratulations tip, not just the tip text itself.
        rootView.findViewById<View>(ViewIds.tv_congrat_tips)?.parent?.let {
            (it as? View)?.visibility = View.GONE
        }
    }

    override fun onLoanListLoaded(loanListModel: List<ProductsModel>?) {
        // An empty or null list only hides the agreement row, and the previous products stay in
        // place.
        if (loanListModel.isNullOrEmpty()) {
            // No loan list — hide agreement layout
            mViewDataBinding.llLoanAgreement.visibility = View.GONE
            return
        }


        @Suppress("UNCHECKED_CAST")
        val filteredProducts = (mBenefitModuel?.filterProducts(loanListModel.toMutableList()) as List<ProductsModel>?) ?: loanListModel


        setProductList(filteredProducts)
        // Runs after setProductList so that bindProductDetail reads the product just selected.
        bindProductDetail()
    }

    /**
     * Replaces the list contents in place, selects the product at selectedIndex, resets both
     * coupons, then refreshes the grid and the amount options.
     */
    private fun setProductList(products: List<ProductsModel>) {
        this.products?.clear()
        this.products?.addAll(products)
        this@LoanOrderActivity.products?.let {
            if (it.isNotEmpty()) {
                //第一个默认选中
                if (it.size > selectedIndex) {
                    this.productsModel =  it[selectedIndex]
                    // On load both coupons start enabled, and their boxes ticked. A later product
                    // click takes their state from the check boxes instead.
                    productsModel?.enableCoupon(true)
                    mViewDataBinding.couponCheckBox.isChecked = true
                    updateCouponAmount(productsModel)
                    productsModel?.enableRateCoupon(true)
                    mViewDataBinding.rateCouponCheckBox.isChecked = true
                    updateRateCouponDisplay(productsModel)

                }
            }
        }
        // Highlights selectedIndex only when it is still inside the new list, and 0 otherwise.
        adapter?.setItems(this.products, if ((this.products?.size ?: 0) > selectedIndex) selectedIndex else 0)
        // The cast depends on setupAdapter having installed a GridLayoutManager. A single product
        // spans the full width instead of half of it.
        if (this@LoanOrderActivity.products?.size!! < 2) {
            (mViewDataBinding.productList.layoutManager as GridLayoutManager).spanCount = 1
        }
        refreshLoanAmountOptions()
    }

    private fun updateArrowVisibility() {
        val amount = getShowAmount()
        // Both arrows are disabled when no steps exist. Otherwise only the arrow pointing past the
        // end is disabled; at 700 on [700,1000], down is off and up is on.
        amountDownIcon?.isEnabled = canStep(false, amount)
        amountUpIcon?.isEnabled = canStep(true, amount)
    }

    private fun canStep(forward: Boolean, amount: Int): Boolean {
        val steps = amountSteps
        if (steps.isNullOrEmpty()) return false
        return if (forward) amount != steps.last() else amount != steps.first()
    }

    /**
     * Rebuilds both card lists from scratch. The first card is shown and selected by default, and
     * the list always ends with the "Add account" label, even when there are no cards.
     */
    override fun onRepayListLoaded(repayListmodel: List<BankCardBean>?) {
        bankCards.clear()
        bankCardLabels.clear()
        if (!repayListmodel.isNullOrEmpty()) {
            bankCards.addAll(repayListmodel)
            for (index in bankCards.indices) {
                val bankCard = bankCards[index]
                val cardNo = bankCard?.cardNo ?: ""
                if (index == 0) {
                    bankCardLabels.add(cardNo)
                    mViewDataBinding.cardNumberView.text = StringUtils.formatCardNo(cardNo)
                    mViewDataBinding.bankNameView.text = bankCard?.bankName ?: ""
                    selectBankCard(bankCard)//设置默认选中bank卡
                } else {
                    bankCardLabels.add(cardNo)
                }
            }
            bankCardLabels.add("Add account")
        } else {
            //添加bank卡默认显示
            bankCardLabels.add("Add account")
        }
    }


    private fun bindProductDetail() {
        // Copies only the first due entry of the product into productDetailBean before saving it.
        val firstDue = this@LoanOrderActivity.productsModel?.productDueList?.get(0)
        if (firstDue != null) {
            productDetailBean.did=firstDue.did
            productDetailBean.paidType=firstDue.paidType
            productDetailBean.productDueFeeList=firstDue.productDueFeeList
            productDetailBean.productsModel=productsModel
            saveProductDetail(productDetailBean)
        }

        // The detail panel stays hidden after each rebind until onTrialLoaded makes it visible
        // again.
        orderDetailView?.let { it.visibility = View.GONE }

    }

    override fun createContentView(): View = mViewDataBinding.root


    /**
     * Runs only for super products. It shows the header with the app name and the icon, loaded
     * with rounded corners.
     */
    private fun loadOrderHeader() {
        val back = findViewById<View>(ViewIds.order_header)
        val icon = findViewById<ImageView>(ViewIds.image_order_logo)
        val name = findViewById<TextView>(ViewIds.tv_order_app_name)
        if (back != null) {
            back.visibility = View.VISIBLE
            name?.text = loanSuperProductData?.appName ?: ""
            val iconUrl = loanSuperProductData?.appIcon
            icon?.let {
                Glide.with(it.context)
                    .load(iconUrl)
                    .apply(roundedCornerOptions)
                    .into(it)
            }
        }


    }

    private fun setupAdapter() {
        this.adapter = ProductAmountAdapter(this, ArrayList<ProductsModel>(), 0)
        this.adapter?.setOnItemClickListener(object : ProductAmountAdapter.OnProductClickListener {
            override fun onProductClick(
                productsModel: ProductsModel?,
                position: Int,
                data: MutableList<ProductsModel>?
            ) {
                if (productsModel != null) {
                    // Applies the current check box states to the new product before the amount
                    // options are rebuilt from it.
                    this@LoanOrderActivity.productsModel = productsModel
                    this@LoanOrderActivity.productsModel?.enableCoupon(mViewDataBinding.couponCheckBox.isChecked)
                    this@LoanOrderActivity.productsModel?.enableRateCoupon(
                        mViewDataBinding.rateCouponCheckBox.isChecked
                    )
                    selectedIndex = position
                    adapter?.setItems(data, position)
                    refreshLoanAmountOptions()
                    bindProductDetail()
                }
                // Sent on every click, including a null product. Start and end are both taken at
                // click time.
                val map = mutableMapOf(
                    "start_time" to System.currentTimeMillis(),
                    "end_time" to System.currentTimeMillis()
                )
                AnalyticsTracker.trackEventWithParams("Order_confirmation","Terms",map)
            }
        })
        mViewDataBinding.productList.adapter = this.adapter
        // Two columns by default; setProductList drops this to one when fewer than two products
        // exist.
        mViewDataBinding.productList.layoutManager = GridLayoutManager(this, 2)
    }


    /**
     * Shows the agreement toast and returns false when the box is unticked, which stops the order.
     */
    private fun checkAgreement(): Boolean {
        if (mViewDataBinding.agreementCheckBox.isChecked) {

            return true
        }

        ToastUtils.showToast(resources.getString(LivenessStrings.loan_deduct_agree_agreement_tips))

        return false
    }

    private fun selectLoanAmount() {
        Logger.infoWithTag("LoanOrderActivity", "selectLoanAmount")
        // With no amount options, for example when the step is 0, the click does nothing.
        if (amountOptions.isNotEmpty()) {
            BottomListDialogs.showBottomListDialog(
                this,
                { item, _ ->
                    setLoanAmountText(item, true)
                    // The picked amount gets its own trial.
                    bindProductDetail()
                },
                amountOptions.toTypedArray(),
                getString(LivenessStrings.loan_pic182)
            ) {}
        }

    }

    /**
     * Stores the parsed integer as productDetailBean.loanAmount and shows the formatted amount.
     * Blank input changes nothing.
     */
    private fun setLoanAmountText(item: String, shouldUpdateInput: Boolean) {
        if (!TextUtils.isEmpty(item)) {
            val amount = FormatterFactory.forCurrentRegion().parseAmount(item).toString()
            productDetailBean.loanAmount = amount
            if (shouldUpdateInput) {
                // Callers from the text watcher pass false. Setting text inside afterTextChanged
                // would fire the watcher again.
                loanAmountInput?.setText(item)
                loanAmountInput?.setSelection(item.length)
            }
            val displayAmount = FormatterFactory.forCurrentRegion().formatAmount(item, false)
            loanAmountView?.text = displayAmount
            val stageValue = productsModel?.productDueList?.get(0)?.necessaryperiod
            // The stage label comes from the first due entry, so a product without one shows "null
            // Stage".
            val stageText = "$stageValue Stage"
            mViewDataBinding.stageView.text = stageText
        }
    }

    override fun initViewModel(mViewModel: LoanConfirmViewModel) {
        val self = this@LoanOrderActivity
        mBenefitModuel?.bindToActivity(self, mViewModel)
    }

    /**
     * Opens the card dialog. Four package names each choose a theme, and all other packages pass
     * null.
     */
    private fun isShowBank() {
        AnalyticsTracker.trackEventWithState("Order_confirmation","Collection_account")

        val theme: DimensionSource? = when (applicationName) {
            "com.nigeria.ninemoney" -> NineMoneySource()
            "com.nigeria.frimoni" -> FrimoniSource()
            "com.credit.nicenaira" -> NiceNairaSource()
            "com.loan.cashpaddie" -> CashPaddieSource()
            else -> null
        }
        BankCardDialog(this, theme)
            .setTitleText("Bank account information")
            .setEventId("bankcard_choose")
            .setItems(bankCardLabels.toTypedArray())
            .setOnItemSelectedListener { _, position ->
                if (position < bankCards.size) {
                    val selected = bankCards[position]
                    selectBankCard(selected)
                    mViewDataBinding.cardNumberView.text =
                        StringUtils.formatCardNo(selected?.cardNo ?: "")
                    mViewDataBinding.bankNameView.text = selected?.bankName ?: ""
                } else {
                    ActivityHelper.openPage(this, isSuperProduct)
                }
            }
            .show()
    }

    /**
     * Reads the editable input when it exists and falls back to the label otherwise, then parses
     * the text with the region formatter.
     */
    private fun getShowAmount(): Int {
        val amountText = if (loanAmountInput == null) {
            loanAmountView?.text.toString()
        } else {
            loanAmountInput?.text.toString()
        }

        val amount = FormatterFactory.forCurrentRegion()
            .parseAmount(amountText)

        Logger.infoWithTag("getShowAmount", "show=$amountText ; amount=$amount")
        return amount

    }

    // region 利率优惠券显示
    private fun updateRateCouponDisplay(selectedProduct: ProductsModel?) {
        val rateCoupon = selectedProduct?.rateCoupon
        if (rateCoupon != null) {
            mViewDataBinding.rateCouponLayout.visibility = View.VISIBLE
            var couponText = rateCoupon.couponTypeName + MoneyFormatter.formatWorth(rateCoupon.worth)
            // Only percent rate deductions show the raw worth with "%", for example worth 5 shows
            // name plus "5%"; every other coupon uses the formatted worth.
            if ("rate_deduction_coupon" == rateCoupon.couponTypeCode && rateCoupon.couponUsage == "percent") {
                couponText = rateCoupon.couponTypeName + rateCoupon.worth + "%"
            }
            mViewDataBinding.rateCouponValueView.text = couponText
        } else {
            mViewDataBinding.rateCouponLayout.visibility = View.GONE
        }
    }
    // endregion

    override fun initView() {
        //判断是否是特殊应用
        isSpecialApp = applicationName == "com.nigeria.ninemoney" || applicationName == "com.loan.cashpaddie" ||applicationName=="com.nigeria.frimoni"
        Logger.infoWithTag("LoanOrderActivity", "initView")
        val logo = DrawableRes.icon_back
        setBackViewImage(logo)
        setTitle(LivenessStrings.loan_pic193)
      
        // The flag only ever turns the confirmation flow on; it is never turned off here.
        val isOrderConfirmation =
            UserSession.getInstance().isAbTestOn("APP_ORDER_CONFIRMATION")
        if (isOrderConfirmation) {
            isOrderConfirmationEnabled = true
        }
        // Only this package gets the styled currency and days suffixes on the amount and period
        // labels.
        if (applicationName == "com.nigeria.ninemoney") {

            loanAmountLabel = findViewById<TextView>(ViewIds.text_loan_amount)

            val loanAmountTexts = getString(LivenessStrings.loan_amount)
            val suffix = "(\u20A6)"
            loanAmountLabel?.text = HintSpanHelper.applyKeywordStyle(this,loanAmountTexts,suffix,
                11f, ColorIds.public_all_9)

            loanPeriodLabel = findViewById<TextView>(ViewIds.text_loan_period)


            val loanTexts = getString(LivenessStrings.loan_period)
            val suffixs = "(days)"

            loanPeriodLabel?.text = HintSpanHelper.applyKeywordStyle(this,loanTexts,suffixs,
                11f, ColorIds.public_all_9)
        }
        loanAmountView = findViewById<TextView>(ViewIds.tv_loan_amount)
        loanLotteryView = findViewById<TextView>(ViewIds.tv_loan_lottery)
        loanAmountInput = findViewById<EditText>(ViewIds.et_loan_amount)
        fullAmountView = findViewById<TextView>(ViewIds.tv_full_amount)
        amountDownIcon = findViewById<ImageView>(ViewIds.iv_amount_down)
        amountUpIcon = findViewById<ImageView>(ViewIds.iv_amount_up)
        loanPeriodNameView = findViewById<TextView>(ViewIds.fri_loan_period_name)
        loanPeriodSelectView = findViewById<View>(ViewIds.fri_loan_period_sel)
        // The period selector only shows or hides the product grid.
        loanPeriodSelectView?.let {
            it.onClick {
                //设置产品list 显示或隐藏
                val productList = mViewDataBinding.productList
                if (productList.visibility == View.VISIBLE) {
                    productList.visibility = View.GONE
                } else {
                    productList.visibility = View.VISIBLE
                }
            }
        }

        orderTipIcon = findViewById<ImageView>(ViewIds.iv_order_tip)
        orderTipIcon = findViewById<ImageView>(ViewIds.iv_order_tip)
        orderDetailView = findViewById<View>(ViewIds.ll_order_detail)
        loanNumView = findViewById<TextView>(ViewIds.tv_loan_num)
        serviceFeeView = findViewById<TextView>(ViewIds.tv_services_fee)
        interestView = findViewById<TextView>(ViewIds.tv_interest)
        receiveAmountView = findViewById<TextView>(ViewIds.tv_receive_amount)
        repaymentView = findViewById<RepaymentView2>(ViewIds.repayment_view)


        //订单抽奖标识
        if (this.loanLotteryView != null) {
            // The lottery tag comes from a static value on LoanConfirmViewModel and is shown only
            // when that value is non-empty.
            if (!TextUtils.isEmpty(LoanConfirmViewModel.productLevel)) {
                loanLotteryView?.visibility = View.VISIBLE
                loanLotteryView?.setText(LoanConfirmViewModel.productLevel)
            }
        }

        // With the A/B flag, the order-details row and its tip icon become visible.
        if (isOrderConfirmationEnabled) {
            mViewDataBinding.rlOrder.visibility = View.VISIBLE
            orderTipIcon?.visibility = View.VISIBLE
        }
        mViewDataBinding.rlSelectLoan.onClick {
            selectLoanAmount()
        }
        mViewDataBinding.rlSelectBankCard.onClick {
            isShowBank()
        }

        // 点击协议
        mViewDataBinding. let {
            it.llLoanAgreement.onClick {
                openLoanAgreement()
            }


            it.tvOrder.onClick {
                //上报点击 Confirm
                trackConfirmEvent()

                // The shown amount must equal the stored loanAmount and also be an allowed step.
                if (!isAmountValidForOrder()) {
                    ToastUtils.showToast(getString(LivenessStrings.loan_amount_tip_simple))
                    return@onClick
                }


                if (checkAgreement()) {



                // For special apps, a false or missing isSelectable result opens the confirmation;
                // a true result does nothing here.
                if (isSpecialApp) {

                    val selectable =
                        mBenefitModuel?.isSelectable(this@LoanOrderActivity.productsModel,
                            getShowAmount())

                    if(!(selectable?:false)){
                        this@LoanOrderActivity.refreshLoanConfirm(productsModel)
                    }

                } else {


                    // Other apps go to the confirmation only under the A/B flag and otherwise
                    // submit directly.
                    if (isOrderConfirmationEnabled) {
                        this@LoanOrderActivity.refreshLoanConfirm(productsModel)

                    } else {
                        submitLoanRequest(productsModel)
                    }
                }


                }
            }

            it.rlBank.onClick {
                isShowBank()
            }

            it.rlOrder.onClick {
                AnalyticsTracker.trackEventWithState("Order_confirmation","Order_details")

                // The provider applies the product on every tap. The tap then either collapses an
                // open detail panel or submits the request.
                mBenefitModuel?.applyProduct(this@LoanOrderActivity.productsModel)

                if (this@LoanOrderActivity.orderDetailView?.visibility == View.VISIBLE) {
                    orderDetailView?.visibility = View.GONE
                } else {
                    submitLoanRequest(productsModel)
                }
            }

            amountDownIcon?.let {
                it.onClick {
                    // An amount that is not on the step list stays the same, but it is still
                    // rewritten and rebound.
                    val amount = getShowAmount()
                    val updated = stepAmount(false, amount)

                    this@LoanOrderActivity.setLoanAmountText(
                        updated.toString(), true
                    )
                    updateArrowVisibility()
                    bindProductDetail()

                    // Tracked with the amount before and after the step.
                    AmountEventTracker.trackAmountReduce(amount, updated)

                }
            }

            amountUpIcon?.let {

                it.onClick {
                    val amount = getShowAmount()
                    val updated = stepAmount(true, amount)
                    setLoanAmountText(
                        updated.toString(), true
                    )
                    updateArrowVisibility()
                    bindProductDetail()


                    AmountEventTracker.trackAmountAdd(amount, updated)

                }
            }
            // Jumps to the product's computeLimitMax. That value need not be one of the steps when
            // the minimum is larger than it.
            fullAmountView?.let {
                it.onClick {
                    if (this@LoanOrderActivity.productsModel != null) {
                        this@LoanOrderActivity.loanAmountInput?.setTextColor(this@LoanOrderActivity.baseContext.resources.getColor(
                            ColorIds.base_color_000000))
                        val amount =
                            this@LoanOrderActivity.productsModel?.computeLimitMax?.toDoubleOrNull()
                                ?.toInt() ?: 0

                        this@LoanOrderActivity.loanAmountInput?.setText(amount.toString())
                        this@LoanOrderActivity.loanAmountInput?.setSelection(
                            amount.toString().length
                        )
                        this@LoanOrderActivity.setLoanAmountText(
                            amount.toString(), true
                        )
                        bindProductDetail()

                    }
                }
            }

            it.couponLayout.onClick {
                AnalyticsTracker.trackEventWithState("Order_confirmation","Coupon")

                val checkBox = mViewDataBinding.couponCheckBox
                // Toggled by hand because the whole row is the click target. The amount options
                // are rebuilt, which resets the amount to the maximum.
                checkBox.isChecked = !checkBox.isChecked
                this@LoanOrderActivity.productsModel?.enableCoupon(checkBox.isChecked)
                refreshLoanAmountOptions()
                this@LoanOrderActivity.bindProductDetail()
            }
            it.rateCouponLayout.onClick {
                AnalyticsTracker.trackEventWithState("Order_confirmation","Coupon")

                val checkBox = mViewDataBinding.rateCouponCheckBox
                checkBox.isChecked = !checkBox.isChecked
                // Unlike the coupon row, this only updates the product and hides the detail panel;
                // the amounts are not rebuilt and nothing is rebound.
                this@LoanOrderActivity.productsModel?.enableRateCoupon(checkBox.isChecked)
                orderDetailView?.visibility = View.GONE
            }
        }
        this@LoanOrderActivity.loanAmountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that is not a plain integer, such as a formatted amount with separators,
                // parses as 0. That value is out of range and turns the text red.
                val amount = s.toString().toIntOrNull() ?: 0

                // Only exact steps are accepted; with steps [700,1000], typing 900 turns red and
                // leaves loanAmount unchanged.
                if (isAmountInRange(amount)) {
                    this@LoanOrderActivity.setLoanAmountText(
                        amount.toString(),
                        false
                    )
                    this@LoanOrderActivity.loanAmountInput?.setTextColor(this@LoanOrderActivity.baseContext.resources.getColor(
                        ColorIds.base_color_000000))

                    this@LoanOrderActivity.bindProductDetail()

                } else {
                    this@LoanOrderActivity.loanAmountInput?.setTextColor(this@LoanOrderActivity.baseContext.resources.getColor(
                        ColorIds.common_red))

                }
            }
        })


        // Runs after the listeners are attached and before any product list can reach
        // setProductList.
        setupAdapter()
        setupDoubleLoanSection()
        if (isSuperProduct) {
            this.loadOrderHeader()
        }


    }

    /**
     * Fills the detail panel from productDetailBean and its trial, then shows it. This reverses
     * the hiding done in bindProductDetail.
     */
    override fun onTrialLoaded(productTrial: ProductTrial?) {
        // Marks the current product id as selected with the provider, using an empty id when there
        // is no product.
        mBenefitModuel?.updateSelection(this@LoanOrderActivity.productsModel?.pid ?: "", true)

        this@LoanOrderActivity.loanNumView?.text =
            MoneyFormatter.format(productDetailBean.loanAmount)


        this@LoanOrderActivity.serviceFeeView?.text =
            MoneyFormatter.format(productDetailBean.trial.serviceFee)


        this@LoanOrderActivity.receiveAmountView?.text =
            MoneyFormatter.format(productDetailBean.trial.payAmount)


        this@LoanOrderActivity.interestView?.text = MoneyFormatter.format(productDetailBean.trial.totalInsterst)


        orderDetailView?.visibility = View.VISIBLE

        repaymentView?.setData(productTrial?.repaymentList)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //银行卡绑定成功后,需要跳转过来 自动选择bank卡
        if (requestCode != 1000 || resultCode != Activity.RESULT_OK) {
            return
        }
        //super product 就从对应缓存获取 否则就直接去拿
        val selectedBank = if (this.isSuperProduct) SuperProductCache.getCustomerInfo()
        else UserSession.getInstance().customerInfo


        // Customer info takes priority and its cardName is used as the bank name. The previously
        // selected card is shown only when that info is missing.
        if (selectedBank != null) {
            val cardNo =selectedBank.cardNo
            mViewDataBinding.cardNumberView.text = StringUtils.formatCardNo(cardNo)
            mViewDataBinding.bankNameView.text = selectedBank.cardName
            return
        }

        if (selectedBankCard != null) {
            mViewDataBinding.cardNumberView.text =
                StringUtils.formatCardNo(selectedBankCard?.cardNo?:"")
            mViewDataBinding.bankNameView.text = selectedBankCard?.bankName?:""
        }
    }


    /**
     * Zero and negative amounts never pass. Any other amount must be an exact member of
     * amountSteps.
     */
    private fun isAmountInRange(amount: Int): Boolean = amount > 0 && findAmountIndex(amount) >= 0

    private fun isAmountValidForOrder(): Boolean {
        val current = getShowAmount()
        val target = productDetailBean.loanAmount?.toIntOrNull() ?: 0
        return current == target && isAmountInRange(current)
    }

    override fun onBackPressed(){
        val amount= productsModel
        // A true result from the provider swallows the back press. A false or missing result lets
        // the activity close as usual.
        val eligible = mBenefitModuel?.isEligible(amount)
        if (eligible == true){
            return
        }

       super.onBackPressed()
    }

    companion object


}
