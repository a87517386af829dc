/*
 * Base fragment for the loan home screen: it binds a data-binding layout, gets the coupon,
 * main-loan and ad view models, and in initData observes their LiveData, passing results to hooks
 * that subclasses implement. The apply flow runs checkData → onApplyClick → applyLoan →
 * checkLoanPermissions → createTempOrder. The tempOrderResult observer then queries a liveness
 * record, and the liveness observers continue the order. A second flow drives the super-product
 * list: an item click validates the product, pendingProducts caches login data, and either a
 * credit order opens a repay dialog or a market temp order is created. Observers write the shared
 * fields mCustomerInfo, mOrderBean, loanMainBean and homeBlackInfo, and click handlers read them.
 * initView must run before initData, because mViewModel is lateinit and initSuperProduct needs the
 * views found by bindViews.
 */
package com.fenvirex.dompet.loan.ui

import app.analytics.EventManager
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppInfo
import app.ui.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvirex.dompet.loan.link.PageAction
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.loan.ui.adapter.LoanSuperProductAdapter
import com.fenvirex.dompet.loan.ui.dialog.AgreementDialog
import com.fenvirex.dompet.loan.ui.dialog.DoubleLoanDialog
import com.fenvirex.dompet.loan.ui.dialog.RatingDialog
import com.fenvirex.dompet.loan.ui.dialog.RepayDialog
import com.fenvirex.dompet.loan.viewmodel.AdViewModel
import com.fenvirex.dompet.loan.viewmodel.LoanCouponViewModel
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.lanvaza.lib.event.EventType
import com.lanvaza.vn.commonres.config.GrabDataManager
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.EquityUtils
import com.lanvaza.vn.commonres.model.HomeBlackInfo
import com.lanvaza.vn.commonres.model.HomeData
import com.lanvaza.vn.commonres.model.LoanMainBean
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.model.SuperProductOrderStatus
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils as ToastHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lorririx.framworklib.base.BaseFragmentFramework
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import app.deeplink.DeepLinkHelper
import app.dialog.ConfirmDeleteDialog
import display.ColorAlpha
import app.liveness.LivenessHelper
import app.locale.FormatterFactory
import navigation.ActivityHelper
import app.permission.PermissionGate
import app.prefs.AppConfigCache
import app.prefs.AppSwitches
import app.prefs.UserSession
import app.config.AppConfig
import app.config.ColorIds
import app.config.LivenessStrings
import app.config.LoanResourceIds
import app.config.ViewIds
import app.tracking.AnalyticsTracker as ReviewTracker
import app.span.ResourceColors
import app.span.RangeSpan as SpanRange
import app.span.SpannableSource as SpanScope
import app.span.SpannableTextBuilder
import app.span.clickSpan
import app.tracking.AnalyticsTracker
import app.tracking.AnalyticsTracker.logEvent as trackEvent

/**
 * K is the concrete binding class; mViewDataBinding is bound from contentView in initView, so
 * subclasses read typed views through it.
 */
abstract class BaseMainFragment<K : ViewDataBinding> : BaseFragmentFramework() {

    /**
     * This is set only when contentView is non-null in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewDataBinding: K
    /**
     * These views are looked up in bindViews and stay null when the layout lacks the ids, which
     * makes initSuperProduct skip the matching sections.
     */
    private var rootView: View? = null
    private var agreeLayout: View? = null
    private var agreeCheckBox: CheckBox? = null
    private var scrollView: NestedScrollView? = null

    /**
     * This is filled from UserSession by resetDoubleData, or lazily by isNotDoubleLoan; applyLoan
     * dereferences it with !!, so callers must make sure it is set first.
     */
    var mCustomerInfo: CustomerInfo? = null
        private set
    /**
     * This starts as "no" and is replaced in bindVipBenefits by the config value's toString(), so
     * a missing config yields the string "null" and checkVipBenefits stays false.
     */
    private var vipBenefitsKey = "no"

    /**
     * These lazy arrays use LazyThreadSafetyMode.NONE, so they are unsynchronized and should be
     * read only from one thread; resetDoubleData indexes them with the customer's numeric codes.
     */
    private val educationArray by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_education_array)
    }
    private val maritalArray by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_marital_array)
    }
    private val childrenArray by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_children_array)
    }
    val jobTitle: Array<String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_job_title)
    }
    private val monthlyIncome by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_income)
    }
    val employmentStatus: Array<String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(LoanResourceIds.loan_employment_status)
    }

    /**
     * This is the main order from the latest mainBean response; null means no order exists, and
     * checkData then goes straight to onApplyClick.
     */
    private var mOrderBean: OrderBean? = null
    /**
     * This holds the time of the last accepted createTempOrder call and backs its two-second
     * debounce.
     */
    private var lastActionTime: Long = 0
    private var couponViewModel: LoanCouponViewModel? = null
    var homeBlackInfo: HomeBlackInfo? = null
    private var loanMainBean: LoanMainBean? = null
    private lateinit var mViewModel: LoanMainViewModel
    var adViewModel: AdViewModel? = null
        private set
    /**
     * These are the Apply-status products of the latest non-empty product list; they decide
     * sticker visibility and are the products ordered after the agreement dialog is accepted.
     */
    private var stickerList: List<LoanSuperProductResp>? = null
    val loanSuperProductAdapter by lazy { LoanSuperProductAdapter() }
    /**
     * This is the product clicked most recently; the pendingProducts observer ignores results
     * until it is set.
     */
    private var superProductResp: LoanSuperProductResp? = null
    /**
     * This is cleared after the double-loan dialog is shown once, so later coupon updates do not
     * show it again.
     */
    private var stickerEnabled = true
    private var livingCount = 0
    /**
     * This is kept so the dialog's listener callbacks can dismiss the instance that
     * showDoubleLoanDialog created.
     */
    private var doubleLoanDialog: DoubleLoanDialog? = null

    /**
     * The view models are obtained before binding so that initData can observe them.
     * DataBindingUtil.bind(...)!! throws when the content view is not a data-binding layout.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        super.initView(inflater, container)
        couponViewModel = obtainViewModel(LoanCouponViewModel::class.java)
        mViewModel = obtainViewModel(LoanMainViewModel::class.java)
        adViewModel = obtainViewModel(AdViewModel::class.java)
        contentView?.let { view ->
            mViewDataBinding = DataBindingUtil.bind(view)!!
            mViewDataBinding.lifecycleOwner = this
            bindViews(view)
        }
    }

    /**
     * This is created lazily on first use and needs an attached activity then; showDialog and
     * showAccountDeletingDialog share it, and their isShowing guards keep only one message
     * visible.
     */
    val accountDeletingDialog by lazy { ConfirmDeleteDialog(requireActivity()) }

    /**
     * A null message is shown as empty text, and the optional status icon is applied after show().
     */
    fun showDialog(message: String?, icon: Int? = null) {
        if (accountDeletingDialog.isShowing) return
        accountDeletingDialog.setContent(message ?: "")
        accountDeletingDialog.setSingleButton(true)
        accountDeletingDialog.show()
        icon?.let { accountDeletingDialog.setStatusIcon(it) }
    }

    /**
     * This runs before every application path: it asks the view model for a location and clears
     * GrabDataManager's collected data.
     */
    private fun resetLoanState() {
        mViewModel.requestLocation()
        GrabDataManager.clear()
    }

    fun requestLoanRefresh() {
        mViewModel.loadStatus()
    }

    /**
     * This is true only when the key read by bindVipBenefits equals "yes" in any case and the
     * "Vip_Benefits_Random" A/B test is on, so it is false until bindVipBenefits has run.
     */
    val checkVipBenefits: Boolean
        get() = "yes".equals(vipBenefitsKey, ignoreCase = true) &&
            UserSession.getInstance().isAbTestOn("Vip_Benefits_Random")

    /**
     * This does nothing when the fragment has no activity; otherwise resetLoanState and then
     * action run inside the callback given to PermissionGate.checkAll.
     */
    fun checkLoanPermissions(action: () -> Unit) {
        activity?.let { fragmentActivity ->
            PermissionGate.checkAll(fragmentActivity) {
                resetLoanState()
                action()
            }
        }
    }

    /**
     * This registers every observer on viewLifecycleOwner, so it must be called after the view
     * exists and after initView; each call adds another set of observers.
     */
    fun initData() {
        GrabDataManager.clear()
        EventManager.trackEvent("Product_page")

        mViewModel.mainBean.observe(viewLifecycleOwner) { response: LoanMainBean? ->
            if (response?.accountStatus == "1") {
                goToAccountPage()
                return@observe
            }

            val repayOrders = response?.repayOrderList
            response?.let {
                loanMainBean = it
                mOrderBean = it.mainOrderInfo
                // Each non-null response refreshes coupons with status "1"; the result reaches the
                // coupon observer below, which may call checkDoubleLoanStatus.
                couponViewModel?.fetchCouponsByStatus("1")
            }

            // showDoubleLoan is computed only when repayOrderList is non-null. For example,
            // addLoan 0 with one order of type LOAN_PLUS gives true, and addLoan 1 with a null
            // list gives false.
            var showDoubleLoan = false
            repayOrders?.let {
                showDoubleLoan =
                    response?.addLoan == 1 || it.size == 2
                for (order in it) {
                    if (order.orderType == OrderType.LOAN_PLUS.type) {
                        showDoubleLoan = true
                    }
                    // A pending-repayment order turns the flag on only for three specific
                    // application package names.
                    if (order.isPendingRepayment &&
                        ("com.nigeria.frimoni" == AppInfo.packageName() ||
                            "com.credit.nicenaira" == AppInfo.packageName() ||
                            "com.nigeria.ninemoney" == AppInfo.packageName()))
                    {
                        showDoubleLoan = true
                    }
                }
            }

            // This is overwritten on every response, so a response without blackInfo resets it to
            // null.
            homeBlackInfo = response?.blackInfo
            // The hooks run in this order, and pending deep links are consumed last, so
            // pushJumpPage sees the mOrderBean from this response.
            onCustomerDataLoaded(mCustomerInfo, mOrderBean, response?.blackInfo)
            onDoubleLoanStatus(showDoubleLoan, response?.addLoan, repayOrders)
            DeepLinkHelper.consumePending { action, _ -> pushJumpPage(action) }
        }

        // A true value refreshes mCustomerInfo from the session before the main bean is reloaded;
        // a false value reloads without refreshing.
        mViewModel.customerLoaded.observe(viewLifecycleOwner) {
            if (it) {
                resetDoubleData()
            }
            mViewModel.loadMainBean()
        }

        // Once a temp order result arrives, its origin and super-product flag are used to query
        // the liveness record for that order.
        mViewModel.tempOrderResult.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.queryLivenessRecord(it.origin as String?, it.superProduct)
            }
        }

        // The origin is reread from tempOrderResult and is empty when none exists; livingCount
        // defaults to 0, and the order continues only through LivenessHelper's callback.
        mViewModel.livenessViewModel?.livenessResult?.observe(viewLifecycleOwner) { record ->
            if (record == null) return@observe
            val origin = (mViewModel.tempOrderResult?.value?.origin as String?).orEmpty()
            livingCount = record.livingCount ?: 0
            LivenessHelper.handleRiskStatus(record, origin, requireContext()) {
                mViewModel.continueAfterLiveness(origin, record)
            }
        }

        mViewModel.livenessViewModel?.livenessRecord?.observe(viewLifecycleOwner) { record ->
            if (record == null) return@observe
            val origin = (mViewModel.tempOrderResult?.value?.origin as String?).orEmpty()
            LivenessHelper.handleLivingStatus(record, origin)
        }

        // The double-loan check runs only while stickerEnabled is true, which stays so until the
        // first dialog is shown.
        couponViewModel?.getStatusCouponsLiveData()?.observe(viewLifecycleOwner) { coupons ->
            Logger.infoWithTag(TAG, "main availableCouponList size: ${coupons?.size}")
            if (!coupons.isNullOrEmpty() && stickerEnabled) {
                checkDoubleLoanStatus()
            }
        }

        mViewModel.status.observe(viewLifecycleOwner) {
            if (it != null) onLoanTipUpdated(it)
        }

        // A true result shows the success toast and reloads status; false or null shows the retry
        // toast.
        mViewModel.boolFlag.observe(viewLifecycleOwner) {
            if (it == true) {
                ToastUtils.show("Refund application is processed.")
                mViewModel.loadStatus()
            } else {
                ToastUtils.show("Please try again")
            }
        }

        mViewModel.homeData?.observe(viewLifecycleOwner) {
            onLoanStatusChanged(it)
        }

        adViewModel?.adListEvent?.observe(viewLifecycleOwner) {
            onSuperProductEvent(it)
        }

        // Config events go to onConfigUpdate, which subclasses may override.
        obtainViewModel(AppConfigViewModel::class.java)
            .configEvent
            .observe(viewLifecycleOwner) { onConfigUpdate(it) }

        // This must run after bindViews has filled rootView and agreeLayout.
        initSuperProduct()
    }

    /**
     * These open hooks do nothing by default; subclasses override the ones they need.
     */
    open fun onLoanStatusChanged(homeData: HomeData?) {}

    open fun onConfigUpdate(config: Config?) {
        Logger.infoWithTag(TAG, "onUpdate config")
    }

    open fun onSuperProductEvent(event: ActivityItem?) {}

    /**
     * This is called after every non-null-account mainBean response, after onCustomerDataLoaded.
     */
    abstract fun onDoubleLoanStatus(showDoubleLoan: Boolean, addLoan: Int?, repayOrderList: List<OrderBean>?)

    abstract fun onCustomerDataLoaded(
        customerInfo: CustomerInfo?,
        orderBean: OrderBean?,
        blackInfo: HomeBlackInfo?
    )

    /**
     * This receives only non-null status strings; the status observer filters out null.
     */
    abstract fun onLoanTipUpdated(tip: String)

    /**
     * When the account is being deleted this returns before showing progress. doubleLoan 1 creates
     * a temp order after the permission check, 0 opens the application form, and any other value
     * only hides the progress again.
     */
    fun applyLoan() {
        Logger.infoWithTag(TAG, "applyLoan")
        if (checkAccountDeleting()) return

        showProgress()
        EventManager.trackEvent("fb_mobile_add_to_cart")
        EventManager.trackEvent("Apply_now_click")

        // The !! throws when mCustomerInfo is null; checkData returns early in that case before
        // reaching onApplyClick.
        if (mCustomerInfo!!.doubleLoan?.toInt() == 1) {
            EventManager.instance.setUserProperty("doubleLoan", "1")
            checkLoanPermissions { createTempOrder() }
        } else if (mCustomerInfo!!.doubleLoan?.toInt() == 0) {
            // Step 2 needs at least two emergency contacts, otherwise start again from step 1
            var step = 1
            // When currentStep is not 2 it is used directly, with 0 when absent; for example step
            // 3 opens step 3. At step 2, an empty contact string, fewer than two entries or
            // invalid JSON opens step 1.
            val currentStep = loanMainBean?.step?.toInt() ?: 0
            if (currentStep == 2) {
                val contacts = mCustomerInfo?.emergencyContactPerson.orEmpty()
                if (contacts.isNotEmpty()) {
                    try {
                        val parsed: List<Any>? = Gson().fromJson(
                            contacts,
                            object : TypeToken<List<Any>>() {}.type
                        )
                        if (parsed != null && parsed.size >= 2) step = currentStep
                    } catch (ex: JsonSyntaxException) {
                        ex.printStackTrace()
                        step = 1
                    }
                }
            } else {
                step = currentStep
            }
            ActivityHelper.openLoanApplyPage(activity, step)
            EventManager.instance.setUserProperty("doubleLoan", "0")
        }
        // Progress is hidden right away; the permission callback that creates the temp order may
        // run later.
        hideProgress()
    }

    /**
     * The session is cleared before login opens, so the login screen starts with no stored user.
     */
    fun goToAccountPage() {
        UserSession.getInstance().clearSession()
        ActivityHelper.openLogin()
    }

    fun bindViews(view: View) {
        rootView = view.findViewById(ViewIds.super_rl_loan)
        agreeLayout = view.findViewById(ViewIds.super_agree_layout)
        agreeCheckBox = view.findViewById(ViewIds.super_agree_checkbox)
        scrollView = view.findViewById(ViewIds.nsv_loan_main)
    }

    /**
     * Orders are routed in a fixed order. No mid opens login, a missing customer does nothing, and
     * no order applies. A pending repayment opens the repay page, and an order under review opens
     * the withholding guide. A refused order applies only when there is no block, or when equity
     * is in effect; otherwise a toast shows the block expiry or the order tips. Any other state
     * applies.
     */
    fun checkData() {
        if (!UserSession.getInstance().hasMid()) {
            ActivityHelper.openLogin()
            return
        }
        if (mCustomerInfo == null) return
        if (mOrderBean == null) {
            onApplyClick()
            return
        }

        when {
            mOrderBean?.isPendingRepayment == true -> {
                ActivityHelper.openRepayPage()
            }

            mOrderBean?.isUnderReview == true -> {
                ReviewTracker.trackReviewWithholdingClick()
                ARouter.getInstance().build("/loan/BindDeductGuideActivity").navigation()
            }

            mOrderBean?.isReviewRefused == true -> {
                when {
                    mOrderBean?.orderTips.isNullOrEmpty() -> {
                        // With no order tips and no block info, a refused order may apply again;
                        // with block info it may only when equity is in effect.
                        if (homeBlackInfo == null) onApplyClick()
                        else {
                            if (hasEquityInEffect()) onApplyClick()
                            else ToastUtils.show(
                                Html.fromHtml(
                                    getString(
                                        LivenessStrings.loan_repay_note,
                                        homeBlackInfo!!.blackExpiredTime
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        if (hasEquityInEffect()) onApplyClick()
                        else ToastUtils.show(
                            Html.fromHtml(
                                getString(
                                    LivenessStrings.loan_repay_note,
                                    mOrderBean!!.orderTips
                                )
                            )
                        )
                    }
                }
            }

            else -> onApplyClick()
        }

        Logger.infoWithTag(TAG, "checkData end")
    }

    /**
     * resetLoanState also runs again inside checkLoanPermissions when applyLoan takes the
     * doubleLoan 1 branch.
     */
    fun onApplyClick() {
        AnalyticsTracker.trackEventWithState("Home", "Apply_now")
        resetLoanState()
        applyLoan()
    }

    fun refreshLoanMarket() {
        mViewModel.queryCustomer()
    }

    /**
     * Each numeric code is used as an index into its string array, and codes at or past the array
     * end leave the label unchanged. For example, degree 2 with five education entries sets
     * education to the third entry. The result is written back to the session.
     */
    fun resetDoubleData() {
        Logger.infoWithTag(TAG, "resetDoubleData")
        mCustomerInfo = UserSession.getInstance().customerInfo
        mCustomerInfo?.degree?.toInt()?.let { if (it < educationArray.size) mCustomerInfo?.education = educationArray[it] }
        mCustomerInfo?.marry?.toInt()?.let { if (it < maritalArray.size) mCustomerInfo?.marryStatus = maritalArray[it] }
        mCustomerInfo?.childrens?.toInt()?.let { if (it < childrenArray.size) mCustomerInfo?.childCount = childrenArray[it] }
        mCustomerInfo?.customerType?.toInt()?.let { if (it < employmentStatus.size) mCustomerInfo?.customerTypeDesc = employmentStatus[it] }
        mCustomerInfo?.industry?.toInt()?.let { if (it < jobTitle.size) mCustomerInfo?.career = jobTitle[it] }
        mCustomerInfo?.income?.toInt()?.let { if (it < monthlyIncome.size) mCustomerInfo?.salary = monthlyIncome[it] }
        UserSession.getInstance().saveCustomerInfo(mCustomerInfo)
    }

    /**
     * This acts only for session customers with doubleLoan 1. It returns without a dialog when the
     * order is under review, the loan is in progress, the order is refused with tips, or it is in
     * repayment or overdue; otherwise it shows the dialog and disables further coupon-driven
     * checks.
     */
    fun checkDoubleLoanStatus() {
        if (UserSession.getInstance().customerInfo?.doubleLoan?.toInt() != 1) return
        if (mOrderBean?.isStatUnderReview == true ||
            mOrderBean?.isStateLoanIn == true ||
            (mOrderBean?.isStateRefused == true && !mOrderBean?.orderTips.isNullOrEmpty()) ||
            mOrderBean?.isStateRepayment == true ||
            mOrderBean?.isStateOverdue == true
        ) return

        showDoubleLoanDialog()
        stickerEnabled = false
    }

    fun loadBoolFlag() {
        mViewModel.loadBoolFlag()
    }

    /**
     * The bank-account page opens only after identity is filled; otherwise this just logs and
     * returns.
     */
    fun checkToAddBankAccount() {
        if (TextUtils.isEmpty(UserSession.getInstance().customerInfo.identity)) {
            Logger.infoWithTag(TAG, "pushJumpPage checkToAddBankAccount should_real_name_first")
            return
        }
        ActivityHelper.openBankAccount(requireActivity(), false)
    }

    /**
     * For LOAN_PAGE, an order in pending repayment or under review is only logged, and all other
     * cases go through checkData; unknown actions are ignored.
     */
    fun pushJumpPage(action: String?) {
        if (action == PageAction.LOAN_PAGE.value) {
            if (mOrderBean != null) {
                when {
                    mOrderBean!!.isPendingRepayment -> {
                        Logger.infoWithTag(TAG, "pushJumpPage isPendingRepayment")
                    }
                    mOrderBean!!.isUnderReview -> {
                        Logger.infoWithTag(TAG, "pushJumpPage mOrderBean isUnderReview")
                    }
                    else -> checkData()
                }
            } else {
                checkData()
            }
        } else if (action == PageAction.COUPON_PAGE.value) {
            ARouter.getInstance().build("/mine/CouponInfoActivity").navigation()
        } else if (action == PageAction.ADD_BANK_ACCOUNT.value) {
            checkToAddBankAccount()
        }
    }

    fun plusLoan() {
        checkLoanPermissions { createTempOrder(OrderType.LOAN_PLUS) }
    }

    /**
     * For example, with lastActionTime 0 a call at 10000 ms runs and records 10000. A call at
     * 11500 is ignored because the difference is 1500, and a call at 12001 runs again. A
     * difference of exactly 2000 is also ignored.
     */
    fun createTempOrder(orderType: OrderType = OrderType.NORMAL) {
        // Ignore repeated requests within two seconds
        val now = System.currentTimeMillis()
        if (now - lastActionTime > 2000L) {
            mViewModel.createTempOrder(orderType)
            lastActionTime = now
        }
    }

    /**
     * The list, its observers and the scroll listener are set up only when rootView exists, and
     * the !! requires super_rv inside it.
     */
    fun initSuperProduct() {
        rootView?.let { view ->
            val recyclerView = view.findViewById<RecyclerView>(ViewIds.super_rv)!!
            recyclerView.adapter = loanSuperProductAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Every scroll change re-evaluates whether the agreement sticker should be scheduled
            // or hidden.
            scrollView?.viewTreeObserver?.addOnScrollChangedListener { updateStickerVisibility() }

            // A non-empty list shows every product in the adapter, but only Apply-status ones
            // enter stickerList. An empty list hides the section and leaves stickerList as it was.
            mViewModel.filteredProducts?.observe(viewLifecycleOwner) { products ->
                if (products.isNotEmpty()) {
                    stickerList = products.filter {
                        it.status == SuperProductOrderStatus.Apply.status
                    }
                    rootView?.visibility = View.VISIBLE
                    loanSuperProductAdapter.setList(products)
                    val packageNames = products.map { it.packageName }
                    trackEvent(
                        "loan_market_view",
                        EventType.PAGE,
                        mapOf("productList" to packageNames.toString())
                    )
                } else {
                    rootView?.visibility = View.GONE
                }
            }

            // An error message only shows a dialog. Otherwise the returned customer and login data
            // are cached for the clicked product. nextOperate loads its credit order, or stops
            // when bizId is null; for an Apply-status product a LOAN_MARKET temp order is created
            // instead.
            mViewModel.pendingProducts?.observe(viewLifecycleOwner) { response ->
                response.errorMsg?.let { showDialog(it) } ?: run {
                    if (superProductResp == null) return@observe
                    SuperProductCache.saveCustomerInfo(response.customerInfo)
                    SuperProductCache.saveLoginInfo(response.login)
                    SuperProductCache.saveLoginStaticKey(response.login?.staticKey)
                    if (response.nextOperate) {
                        mViewModel.loadCreditOrder(superProductResp!!.bizId ?: return@observe, true)
                    } else if (superProductResp?.status == SuperProductOrderStatus.Apply.status) {
                        createTempOrder(OrderType.LOAN_MARKET)
                    }
                }
            }

            // A loaded credit order is shown in a repay dialog.
            mViewModel.creditOrder?.observe(viewLifecycleOwner) {
                showRepayDialog(it)
            }

            // An empty agreement list shows nothing; otherwise the dialog's acceptance triggers
            // one getOrder call per Apply-status product.
            mViewModel.extraList?.let {
                it.observe(viewLifecycleOwner) { products ->
                    if (products.isEmpty()) return@observe
                    AgreementDialog(
                        requireActivity(),
                        products,
                        { agreed ->
                            // The dialog reports whether the agreements were accepted; then each
                            // Apply-status product of the sticker is ordered.
                            if (agreed) {
                                stickerList?.forEach { product -> mViewModel.getOrder(product) }
                            }
                        }
                    ).show(requireActivity().supportFragmentManager, "AgreementDialog")
                }
            }
        }

        // The terms-of-use and privacy phrases are found case-insensitively inside the agreement
        // text and given clickable colored spans; a phrase that is not found leaves that part
        // unstyled.
        agreeLayout?.let { layout ->
            val agreementText = getString(LivenessStrings.loan_super_product_agreement)
            val textView = layout.findViewById<TextView>(ViewIds.super_agree_text)
            val iconView = layout.findViewById<View>(ViewIds.iv_super_agree)
            val context = textView?.context ?: return@let

            val spanScope: SpanScope = SpannableTextBuilder(context, SpannableStringBuilder(agreementText))
            val termsOfUse = spanScope.context.getString(LivenessStrings.loan_super_terms_of_use)
            val termsStart = spanScope.text.indexOf(termsOfUse, ignoreCase = true)
            if (termsStart != -1) {
                SpanRange(spanScope.text, termsStart, termsOfUse.length + termsStart - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .clickSpan(ResourceColors.getColor(context, ColorIds.main_color_third)) { }
            }
            val privacyPolicy = spanScope.context.getString(LivenessStrings.text_privacy_policy)
            val privacyStart = spanScope.text.indexOf(privacyPolicy, ignoreCase = true)
            if (privacyStart != -1) {
                SpanRange(spanScope.text, privacyStart, privacyPolicy.length + privacyStart - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .clickSpan(ResourceColors.getColor(context, ColorIds.main_color_third)) { }
            }
            textView.text = spanScope.build()

            // The icon and the text share one debounced listener, which acts only after a product
            // list has loaded and stickerList is set.
            val clickListener = DebouncedClickListener {
                if (mViewModel.filteredProducts?.value != null) {
                    stickerList?.let { list ->
                        trackEvent("loan_market_sticker_click", EventType.CLICK)
                        mViewModel.fillAgreementTitles(list)
                    }
                }
            }
            iconView?.setOnClickListener(clickListener)
            textView.setOnClickListener(clickListener)
        }

        // The clicked product is remembered for the pendingProducts observer and cached. Apply
        // checks the box and validates after the permission check, repayable products validate
        // without it, review states only toast, and every click is tracked.
        loanSuperProductAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as LoanSuperProductResp?)?.let { product ->
                superProductResp = product
                SuperProductCache.saveSuperProductData(product)
                when (product.status) {
                    SuperProductOrderStatus.Apply.status -> {
                        agreeCheckBox?.isChecked = true
                        checkLoanPermissions { mViewModel.preValidate(product, false) }
                    }
                    SuperProductOrderStatus.UNDER_REVIEW.status,
                    SuperProductOrderStatus.LOAN_IN_PROGRESS.status -> {
                        ToastHelper.show("Loan application is under review, please wait")
                    }
                    SuperProductOrderStatus.TO_BE_REPAID.status -> {
                        mViewModel.preValidate(product, true)
                    }
                }
                trackEvent(
                    "loan_market_click",
                    EventType.CLICK,
                    mapOf(
                        "button_state" to product.status,
                        "target_package" to product.packageName,
                        "target_bizId" to product.bizId
                    )
                )
            }
        }
    }

    /**
     * Each scroll while visible posts the same runnable again with a three-second delay; scrolling
     * out removes all pending posts and hides the sticker at once.
     */
    fun updateStickerVisibility() {
        if (isStickerInViewport()) {
            agreeLayout?.postDelayed(agreementRunnable, 3000)
        } else {
            agreeLayout?.removeCallbacks(agreementRunnable)
            agreeLayout?.visibility = View.GONE
        }
    }

    /**
     * This returns false when the switch is off, there are no Apply products or rootView is
     * missing. With a screen height of 1800, a view at top 1000 and height 400 overlaps the middle
     * third (1400 > 600 and 1000 < 1200), so it counts. A view at top 1300 and height 300 lies
     * wholly below 1200 and above 1800, so it also counts.
     */
    fun isStickerInViewport(): Boolean {
        if (!AppSwitches.isLoanMarketAgreementOn() ||
            stickerList.isNullOrEmpty() ||
            rootView == null
        ) return false

        val location = IntArray(2)
        rootView?.getLocationOnScreen(location)
        val screenHeight = ColorAlpha.getScreenHeight(rootView!!.context)
        val top = location[1]
        val height = rootView!!.height
        return (screenHeight / 3 < top + height && screenHeight * 2 / 3 > top) ||
            (top + height < screenHeight && top > screenHeight * 2 / 3)
    }

    /**
     * One lazy instance is used so that removeCallbacks in updateStickerVisibility cancels every
     * pending post; the viewport is checked again when it fires.
     */
    val agreementRunnable: Runnable by lazy {
        Runnable {
            if (isStickerInViewport()) {
                trackEvent("loan_market_sticker_view", EventType.PAGE)
                agreeLayout?.visibility = View.VISIBLE
            }
        }
    }

    fun showRepayDialog(orderBean: OrderBean) {
        RepayDialog(
            requireActivity(),
            orderBean,
            RepayParam(false),
            true
        ).show()
    }

    /**
     * Only accountStatus "0" blocks and shows the dialog; any other value, or no main bean yet,
     * returns false.
     */
    fun checkAccountDeleting(): Boolean {
        return if (loanMainBean?.accountStatus == "0") {
            showAccountDeletingDialog()
            true
        } else false
    }

    fun showAccountDeletingDialog() {
        if (accountDeletingDialog.isShowing) return
        accountDeletingDialog.let {
            it.setContent(resources.getString(LivenessStrings.account_being_delete))
            it.setSingleButton(true)
            it.show()
        }
    }

    /**
     * This is false without an app config or for double-loan customers; reading isNotDoubleLoan
     * may also load mCustomerInfo from the session.
     */
    fun hasEquityInEffect(): Boolean {
        val appConfig = UserSession.getInstance().appConfig
        return if (appConfig != null && isNotDoubleLoan) EquityUtils.equityInEffective(appConfig) else false
    }

    /**
     * This is true when the order has tips or a block record exists.
     */
    fun hasOrderOrBlackTips(): Boolean {
        return !mOrderBean?.orderTips.isNullOrEmpty() || homeBlackInfo != null
    }

    fun markPendingAccountDeletion() {
        AppConfig.setPendingAccountDeletion(true)
    }

    fun isPendingRepayment(): Boolean =
        mOrderBean?.isPendingRepayment ?: false

    /**
     * The getter fills mCustomerInfo from the session when it is null, then throws if that is
     * still null; a null doubleLoan gives false.
     */
    val isNotDoubleLoan: Boolean
        get() {
            if (mCustomerInfo == null) {
                mCustomerInfo = UserSession.getInstance().customerInfo
            }
            return mCustomerInfo!!.doubleLoan?.toInt() == 0
        }

    /**
     * This also stores the VIP key used by checkVipBenefits; an empty or missing banner amount
     * falls back to "80000" before regional formatting.
     */
    fun bindVipBenefits(view: TextView) {
        val config = AppConfigCache.getConfig()
        vipBenefitsKey = config?.Vip_Benefits_Key.toString()
        val amount = config?.BANNER_AMOUNT.takeIf { !TextUtils.isEmpty(it) } ?: "80000"
        view.text = FormatterFactory.forCurrentRegion().format(amount, false)
    }

    /**
     * The rating dialog is shown only when it has not been shown before and the fragment has a
     * context.
     */
    fun showCouponTipDialog() {
        if (!RatingDialog.isRatingShown()) {
            context?.let { RatingDialog(it).show() }
        }
    }

    /**
     * The listener refers to the field, which is assigned before show(), so close and collect
     * dismiss this instance. Collecting reruns checkData to route the user.
     */
    fun showDoubleLoanDialog() {
        if (activity == null) return
        val dialog = DoubleLoanDialog(requireActivity(), object : DoubleLoanDialog.CouponListener {
            override fun close() {
                if (doubleLoanDialog?.isShowing == true) {
                    doubleLoanDialog?.dismiss()
                }
                EventManager.trackEvent("Close_coupon_click")
            }
            override fun onCollect() {
                doubleLoanDialog?.dismiss()
                EventManager.trackEvent("Collect_coupon_click")
                checkData()
            }
        })
        doubleLoanDialog = dialog
        dialog.show()
    }

    companion object {
        /**
         * This is used as the tag for every log line in this class.
         */
        private const val TAG = "BaseMainFragment"
    }
}
