/*
 * Base screen for confirming a loan order: subclasses supply the layout and the hooks that show
 * products, bank cards and the trial, while this class drives a LoanConfirmViewModel and reacts to
 * its LiveData. onCreate must obtain the view model before loadIntentData, which reads the
 * super-product flag and customer info and hands the view model to initViewModel; initView and
 * then initData follow. Data flows risk level → rate coupons → onLoanListLoaded, and trial →
 * onTrialLoaded plus a possible luck-coupon query. A successful order bizId leads to the calendar
 * permission request, a repayment reminder and finishing the page. couponCheckCount is shared
 * between submitLoanRequest and the delayed coupon popup.
 */
package com.fenvirex.dompet.loan.ui

import app.analytics.EventManager
import android.Manifest
import android.content.ContentResolver
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.loan.ui.dialog.IncreaseCouponData
import com.fenvirex.dompet.loan.ui.dialog.IncreaseCouponDialog
import com.fenvirex.dompet.loan.ui.dialog.PopupDialog
import com.fenvirex.dompet.loan.ui.dialog.WorthDialog
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.fenvirex.dompet.loan.viewmodel.LoanConfirmViewModel
import com.lanvaza.grabdatalibrary.phonedate.calendar.CalendarAccountManager
import com.lanvaza.grabdatalibrary.phonedate.calendar.CalendarEvent
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.CouponAvailability
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.ProdectDetailBean
import com.lanvaza.vn.commonres.model.ProductTrial
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.model.RiskLevel
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.h5.WebViewAc
import app.tracking.AnalyticsTracker as LoanEventTracker
import navigation.ActivityHelper
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.CancelableCallback
import liveness.LivenessManager
import app.permission.PermissionListener
import app.permission.PermissionManager
import app.prefs.AppConfigCache
import app.prefs.UserSession
import app.prefs.UserSession2
import app.config.LivenessStrings
import com.alibaba.android.arouter.launcher.ARouter
import app.session.PackageFlavors
import app.tracking.AnalyticsTracker

abstract class BaseLoanOrderActivity : BaseActivityFramework() {
    /**
     * Only read here by addReminder2Calendar; when it is null the repayment reminder falls back to
     * 7 days ahead.
     */
    var productsModel: ProductsModel? = null

    /**
     * Cached from riskLevelEvent; getProductLevel falls back to "S" while it is null.
     */
    private var riskLevel: RiskLevel? = null

    /**
     * Kept so a newly built popup can first dismiss the one shown before it.
     */
    private var increaseCouponDialog: IncreaseCouponDialog? = null

    /**
     * Holds the 3 second popup timers; disposing them in onDestroy stops a pending timer from
     * showing a dialog on a destroyed page.
     */
    private val couponOfferTimers = CompositeDisposable()

    /**
     * Read from SuperProductCache for super products, otherwise from UserSession, both in
     * loadIntentData and on every onResume.
     */
    var customerInfo: CustomerInfo? = null

    /**
     * Filled from the "loan_super_product" intent extra and passed to nearly every view model call
     * to pick the data source.
     */
    var superProduct: Boolean = false

    /**
     * Nullable, but loadIntentData dereferences it with !!, so onCreate must assign it before
     * calling loadIntentData.
     */
    private var loanConfirmViewModel: LoanConfirmViewModel? = null

    /**
     * initData sets it to UserSession.tempBizId or ""; a successful order replaces it with the
     * returned bizId.
     */
    var tempBizId: String? = null

    /**
     * One shared instance: observers write the risk level and trial into it, and
     * refreshLoanConfirm and openLoanAgreement read did, amount and level from it.
     */
    val productDetail: ProdectDetailBean = ProdectDetailBean()

    /** The name LoanOrderActivity uses for productDetail. */
    val productDetailBean: ProdectDetailBean get() = productDetail

    val isSuperProduct: Boolean get() = superProduct

    /**
     * Lazy, so the cache is read on first access only and later cache updates are not seen through
     * this property.
     */
    val loanSuperProductData: LoanSuperProductResp? by lazy { SuperProductCache.getSuperProductData() }

    /**
     * Used as a flag, not a real count: any nonzero value means a submit happened since the last
     * coupon popup check.
     */
    private val couponCheckCount = AtomicInteger()

    override fun getPageEventName(): String = "Order_confirmation_page"

    /**
     * For LOAN_MARKET orders it adds biz id, package and mid; missing package or mid become "",
     * and the biz id prefers this page's value over the session's.
     */
    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        trackParams["switchback_cnt"] = switchBackCnt
        trackParams["loan_type"] =
            OrderType.getLoanType(UserSession2.orderType)
        if (UserSession2.orderType == OrderType.LOAN_MARKET) {
            val item = SuperProductCache.getSuperProductData()
            val bizId =
                if (this.tempBizId != null) this.tempBizId else UserSession.tempBizId
            trackParams["app_biz_id"] = bizId
            trackParams["package"] =
                if (item?.packageName != null) item.packageName else ""
            trackParams["app_mid"] =
                if (customerInfo?.mid != null) customerInfo!!.mid else ""
        }
        AnalyticsTracker.trackPageEvent(
            "Order_confirmation",
            trackParams
        )
    }

    /**
     * The order matters: loadIntentData needs the view model, and initView runs before initData so
     * views exist when observers fire.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        loanConfirmViewModel = obtainViewModel(
            LoanConfirmViewModel::class.java
        )
        loadIntentData()
        initView()
        initData()
    }

    /**
     * Bank cards and customer info are fetched again each time the page returns to the foreground,
     * not only on creation.
     */
    public override fun onResume() {
        super.onResume()
        loanConfirmViewModel?.queryBindedBankCards(superProduct)
        customerInfo =
            if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coupon popup still waiting on its timer.
        couponOfferTimers.dispose()
    }

    protected abstract fun createContentView(): View

    private fun loadIntentData() {
        superProduct = intent.getBooleanExtra(
            "loan_super_product",
            false
        )
        customerInfo =
            if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo

        // Gives subclasses the view model before initView, so they can observe extra LiveData of
        // their own.
        initViewModel(loanConfirmViewModel!!)
    }

    protected open fun initViewModel(mViewModel: LoanConfirmViewModel) {}

    protected abstract fun initView()

    /**
     * Builds the same loan-type and LOAN_MARKET fields as leavePageEvent, but sends them as a
     * "Confirm" click on Order_confirmation.
     */
    protected fun trackConfirmEvent() {
        val params: MutableMap<String, Any?> =
            mutableMapOf("loan_type" to OrderType.getLoanType(UserSession2.orderType))
        if (UserSession2.orderType == OrderType.LOAN_MARKET) {
            val item = SuperProductCache.getSuperProductData()
            val bizId =
                if (this.tempBizId != null) this.tempBizId else UserSession.tempBizId
            params["app_biz_id"] = bizId
            params["package"] =
                if (item?.packageName != null) item.packageName else ""
            params["app_mid"] =
                if (customerInfo?.mid != null) customerInfo!!.mid else ""
        }
        AnalyticsTracker.trackEventWithParams(
            "Order_confirmation",
            "Confirm",
            params
        )
    }

    private fun initData() {
        // Falls back to "" rather than null.
        tempBizId = UserSession.tempBizId ?: ""

        // A risk level stores the product level for later calls and starts the rate coupon query
        // whose result reaches onLoanListLoaded.
        loanConfirmViewModel?.riskLevelEvent?.observe(
            this
        ) { riskLevel ->
            if (riskLevel == null) return@observe
            this@BaseLoanOrderActivity.riskLevel = riskLevel
            productDetail.setRiskLevel(riskLevel)
            loanConfirmViewModel?.queryRateCoupons(riskLevel.productLevel, superProduct)
        }

        loanConfirmViewModel?.rateCouponList?.observe(
            this
        ) { rateCouponList ->
            onLoanListLoaded(
                rateCouponList
            )
        }

        // Each trial result is stored on productDetail, passed to the subclass, and may start
        // another luck-coupon query.
        loanConfirmViewModel?.accountNameMatch?.observe(
            this
        ) { trial ->
            productDetail.setTrial(trial)
            onTrialLoaded(trial)
            triggerLuckCoupon()
        }

        loanConfirmViewModel?.couponResult?.observe(this) { bean ->
            if (bean.isAvailable) {
                // couponCheckCount is used as a flag: it is nonzero only when submitLoanRequest
                // ran since the last check. In that case this popup is skipped and the flag reset,
                // so one user action suppresses exactly one coupon popup.
                if (!couponCheckCount.compareAndSet(0, 0)) {
                    couponCheckCount.set(0)
                    return@observe
                }
                // Show the coupon dialog after a short delay, unless the user acted in the meantime
                // or left the page
                Flowable.timer(3, TimeUnit.SECONDS)
                    .compose(RxSchedulers.defaultSchedulers_flow()).subscribe {
                        // Checked again after the 3 second wait, so a submitLoanRequest call
                        // during the delay also cancels this popup and clears the flag.
                        if (!couponCheckCount.compareAndSet(0, 0)) {
                            couponCheckCount.set(0)
                            return@subscribe
                        }
                        // Only one increase-coupon dialog is kept: any earlier one is dismissed
                        // before the new one replaces the reference.
                        increaseCouponDialog?.dismissDialog()
                        increaseCouponDialog = IncreaseCouponDialog.newInstance(
                            IncreaseCouponData(bean.worth)
                        ) {
                            EventManager.trackEvent("Luck_NewCustomer_AmountUp_Coupon_Receive")
                            // Claims the luck coupon with the second argument false, whatever
                            // superProduct is.
                            this@BaseLoanOrderActivity.loanConfirmViewModel?.fetchGainIncreaseCoupon(
                                "APP_Luck_NewCustomer_AmountUp_Coupon_Random", false
                            )
                        }
                        increaseCouponDialog?.show(
                            this@BaseLoanOrderActivity.supportFragmentManager,
                            IncreaseCouponDialog.getTag()
                        )
                    }.also { couponOfferTimers.add(it) }
            }
        }

        // An empty or null bizId is treated as a failed order submission.
        loanConfirmViewModel?.formalOrderBizId?.observe(
            this
        ) { s ->
            hideProgress()
            val isSuccess = StringUtils.isNotEmpty(s)
            if (isSuccess) {
                // Kept so later tracking on this page reports the real order id.
                tempBizId = s

                // From here on every path ends the page, either right after the permission is
                // denied or after the reminder is written.
                requestCalendarPermission()
                LoanEventTracker.trackAddToWishlist()
                // A missing customer or missing doubleLoan counts as 0, so the order is not a
                // double loan.
                val isDoubleLoan = ((customerInfo?.doubleLoan ?: 0) == 1)
                LoanEventTracker.trackLoanSubmitSuccess(isDoubleLoan, s ?: "")
                // 申请订单成功，则清除缓存的 bizId
                UserSession.saveTempBizId("")
                PhoneCreditHelper.setShouldShowDialog(true)
            } else {
                // On failure the page stays open with result code 0; the progress indicator was
                // already hidden above.
                ActivityHelper.setResultCode(0)
            }
        }
        loanConfirmViewModel?.bindedBankCards?.observe(
            this
        ) { bean ->
            onRepayListLoaded(
                bean
            )
        }

        // After a coupon is gained, the rate coupons are queried again so the product list
        // reflects the raised amount.
        loanConfirmViewModel?.getGainCouponLiveData()?.observe(this) { gainCouponBean ->
            if (gainCouponBean.gainSuccess) {
                ToastUtils.show("Congratulations, you have increased the loan")

                // On the new flow any successful gain marks the raise-credit coupon as used; on
                // the old flow only the NewCustomer key does.
                if (PackageFlavors.isNewFlowEnabled()) {
                    AppConfigCache.availableRaiseCreditCoupon = CouponAvailability(isAvailable = false)
                } else if (gainCouponBean.key == "APP_NewCustomer_AmountUp_Coupon_Random") {
                    AppConfigCache.availableRaiseCreditCoupon = CouponAvailability(isAvailable = false)
                }
                loanConfirmViewModel?.queryRateCoupons(getProductLevel(), superProduct)
            }
        }
        // The coupon-check and quota-coupon observers exist only on the new flow.
        if (PackageFlavors.isNewFlowEnabled()) {
            this.observeLoanModel()
        }
        // Initial queries; the risk level result starts the rate-coupon chain observed above.
        loanConfirmViewModel?.queryBindedBankCards(superProduct)
        loanConfirmViewModel?.getRiskLevel(superProduct)
        // The new customer's raise-credit coupon, which Back offers (shouldShowCouponDialog).
        loanConfirmViewModel?.queryCoupons("APP_NewCustomer_AmountUp_Coupon_Random") {
            AppConfigCache.availableRaiseCreditCoupon = it
        }
    }

    /**
     * Both choices finish this page; confirming first navigates to the credit increase screen
     * through ARouter.
     */
    private fun showCreditIncreaseDialog() {
        val dialog = PopupDialog(this)
        dialog.show()
        dialog.setListener(object : CancelableCallback {
            override fun onResult(value: Any?) {
                dialog.dismiss()
                LoanEventTracker.trackCreditIncreaseConfirmClick()
                ARouter.getInstance().build("/mine/CreditIncreaseActivity")
                    .navigation()
                finish()
            }

            override fun cancel() {
                dialog.dismiss()
                finish()
            }
        })
    }


    private fun requestCalendarPermission() {
        // Both read and write are asked for; only the ones not yet granted are passed to the
        // request.
        val calendarPermissions = listOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val notGranted = PermissionManager.filterNotGranted(calendarPermissions)
        // Every branch ends the page: denied or never-ask-again finishes at once without a
        // reminder, while granting now and the already-granted path add the reminder, which then
        // finishes.
        if (notGranted.isNotEmpty()) {
            PermissionManager.requestPermissions(
                this,
                object : PermissionListener {
                    override fun onGranted() {
                        addReminder2Calendar()
                    }

                    override fun onDenied(permissions: List<String>) {
                        finishWithResult()
                    }

                    override fun onNeverAskAgain(permissions: List<String>) {
                        finishWithResult()
                    }
                },
                true,
                notGranted
            )
        } else {
            addReminder2Calendar()
        }
    }

    /**
     * Same ending as addReminder2Calendar, without the reminder or its toast.
     */
    private fun finishWithResult() {
        ActivityHelper.setLoanResult(superProduct)
        if (PackageFlavors.isNewFlowEnabled()) {
            LivenessManager.clear()
        }
        finish()
    }

    /**
     * Example: with intervalStart 14 at 15:20 on the 3rd, the reminder falls on the 17th at
     * 10:00:00.000 local time; with no productsModel it is the 10th.
     */
    private fun addReminder2Calendar() {
        val interval: Int =
            if (productsModel != null) productsModel!!.intervalStart.toInt() else 7

        // Runs in lifecycleScope on Main so the toast and finish run on the UI thread; the
        // coroutine is cancelled if the page is destroyed first.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            val success: Boolean = withContext(Dispatchers.IO) {
                // 将耗时操作放到IO线程
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.add(Calendar.DAY_OF_MONTH, interval)
                calendar[Calendar.HOUR_OF_DAY] = 10
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val username = AppConstants.userEmail
                // Without a user email the block yields null, which the elvis below turns into
                // false and the retry toast.
                if (username != null) {
                    val accountManager: CalendarAccountManager =
                        CalendarAccountManager(this@BaseLoanOrderActivity)
                    accountManager.setAccount("tcredit", username)
                    // 添加事件
                    val contentResolver: ContentResolver? = this@BaseLoanOrderActivity.contentResolver
                    val event: CalendarEvent = CalendarEvent()
                    event.eventTitle = "[" + AppConstants.appName + "] Repayment Date"
                    ("Warning! Today is your due date in " + AppConstants.appName
                            + ", please repay it avoid overdue Charges.").also {
                        event.description =
                            it
                    }
                    event.dayCount = 0
                    // Its result becomes success, which selects the toast shown next.
                    accountManager.addEvent(contentResolver, calendar, event)
                } else {
                    null
                }
            } ?: false
            if (success) {
                ToastUtils.show(
                    getResources().getString(LivenessStrings.add_calendar_success)
                )
            } else {
                ToastUtils.show(
                    getResources().getString(LivenessStrings.add_calendar_retry)
                )
            }
            // The loan result is set and the page finishes whether or not the reminder was added.
            ActivityHelper.setLoanResult(superProduct)
            if (PackageFlavors.isNewFlowEnabled()) {
                LivenessManager.clear()
            }
            finish()
        }
    }

    protected abstract fun onLoanListLoaded(rateCouponList: List<ProductsModel>?)

    protected abstract fun onRepayListLoaded(bankCards: List<BankCardBean>?)

    // 提交订单
    fun submitLoanRequest(productsModel: ProductsModel?) {
        // Marks a user action so the next coupon popup check skips one popup; several submits are
        // all cleared by that single check.
        couponCheckCount.incrementAndGet()

        val isDoubleLoan = ((customerInfo?.doubleLoan ?: 0) == 1)
        LoanEventTracker.trackSubmitApplicationClick(isDoubleLoan)

        // The coupon is sent only when the product says it has one; otherwise null goes to
        // applyCoupon.
        var rateCoupon: ActivityItem? = null
        if (productsModel != null && productsModel.hasRateCoupon) {
            rateCoupon = productsModel.rateCoupon
        }
        loanConfirmViewModel?.applyCoupon(
            getProductLevel(), rateCoupon, superProduct
        )
    }

    fun selectBankCard(bean: BankCardBean?) {
        loanConfirmViewModel?.setBankCard(bean, superProduct)
    }

    // The trial of the chosen product and amount (confirmLoan)
    fun refreshLoanConfirm(productsModel: ProductsModel?) {
        LoanEventTracker.trackSubmitProductClick()

        // The ids list ends up either empty or holding the single rate coupon id; hasRateCoupon is
        // trusted to mean rateCoupon is non-null.
        var hasCoupon = false
        if (productsModel != null && productsModel.hasRateCoupon) {
            hasCoupon = true
        }
        val ids: MutableList<Long> = ArrayList()
        if (hasCoupon) {
            ids.add(productsModel!!.rateCoupon!!.id)
        }
        loanConfirmViewModel?.confirmLoan(
            getProductLevel(), productDetail.did,
            productDetail.loanAmount, ids, superProduct
        )
    }

    fun saveProductDetail(productDetail: ProdectDetailBean?) {
        loanConfirmViewModel?.setProductDetail(this.productDetail)
    }

    /**
     * Example: with no risk level yet, or a null productLevel, the level sent is "S".
     */
    private fun getProductLevel(): String {
        return if (riskLevel != null && riskLevel!!.productLevel != null) riskLevel!!.productLevel else "S"
    }

    protected abstract fun onTrialLoaded(trial: ProductTrial?)

    /**
     * Null when the view model is missing; otherwise whatever card the view model currently holds.
     */
    val selectedBankCard: BankCardBean?
        get() = if (loanConfirmViewModel != null) loanConfirmViewModel!!.getBankCard() else null

    /**
     * Opens the signed contract page, returning silently when config, template code or
     * super-product template is missing.
     */
    fun openLoanAgreement() {
        AnalyticsTracker.trackEvent(
            "Order_confirmation",
            "Loan_agreement"
        )

        LoanEventTracker.trackLoanAgreementClick()

        val config = AppConfigCache.getConfig()
        if (config == null) {
            return
        }
        // This template check also applies to super products, even though they then use their own
        // template code.
        if (!StringUtils.isNotEmpty(config.APP_CONTRACT_TEMPLATE)) {
            return
        }
        val contractCode = config.APP_CONTRACT_TEMPLATE ?: ""
        // A TreeMap keeps the parameters in key order for buildSignedUrl.
        val parameterMap: TreeMap<CharSequence, Any?> =
            TreeMap()

        var staticKey: String? = UserSession.getInstance().getStaticKey()
        var mContractCode = contractCode
        // Super products take the template code, app name, user number, version and signing key
        // from SuperProductCache; others use device and session data with the session's static
        // key.
        if (superProduct) {
            val loanSuperProductData = SuperProductCache.getSuperProductData()
            val loginInfo = SuperProductCache.getLoginInfo()
            mContractCode = loanSuperProductData.contractTemplateCode ?: ""
            parameterMap["appName"] = loanSuperProductData.appName
            parameterMap["userNo"] = loginInfo.userNo
            parameterMap["version"] = loanSuperProductData.version
            staticKey = loginInfo.staticKey
        } else {
            val appName = DeviceInfoHelper(getApplicationContext()).appName
            parameterMap["appName"] = if (appName != null) appName else ""
            // This local customerInfo is the login bean and only exists inside the else branch;
            // the mid below reads the activity's field.
            val customerInfo = UserSession.getInstance().loginBeanOrDefault
            parameterMap["userNo"] = if (customerInfo.userNo != null) customerInfo.userNo else ""
            parameterMap["version"] = AppConstants.appVersion
        }
        if (mContractCode.length == 0) {
            return
        }
        parameterMap["loanDate"] = DateUtils.formatDefaultDate(Date(System.currentTimeMillis()))
        // Risk grade and pid are added only when present; amount, agreement name and did are
        // always added.
        if (productDetail.getRiskLevel() != null) {
            parameterMap["riskGrade"] = productDetail.getRiskLevel()!!.getProductLevel()
        }
        if (productDetail.getProductsModel() != null) {
            parameterMap["pid"] = productDetail.getProductsModel()!!.getPid()
        }
        parameterMap["loanAmount"] = productDetail.getLoanAmount()
        parameterMap["agreementName"] = mContractCode
        parameterMap["did"] = productDetail.getDid()
        parameterMap["mid"] = if (customerInfo != null) (customerInfo as CustomerInfo).mid else null

        val url = StringUtils.buildSignedUrl(
            AppConstants.baseUrl + "getProtocol", parameterMap,
            true, staticKey
        )
        WebViewAc.launch(
            getApplication(),
            url,
            getResources().getString(LivenessStrings.public_contract_template)
        )
    }

    /**
     * The luck coupon is queried only for non-super products with the feature enabled, a known
     * customer whose doubleLoan is 0, and its A/B test on.
     */
    private fun triggerLuckCoupon() {
        if (!superProduct && PackageFlavors.isLuckCouponEnabled()
            && customerInfo != null && customerInfo!!.doubleLoan == 0
            && UserSession.getInstance()
                .isAbTestOn("APP_Luck_NewCustomer_AmountUp_Coupon_Random")
        ) {
            loanConfirmViewModel?.queryCoupons("APP_Luck_NewCustomer_AmountUp_Coupon_Random")
        }
    }

    protected open fun onQuotaCouponLoaded(quotaCoupon: ActivityItem) {}

    /**
     * A positive coupon check refreshes rate coupons, a non-null quota coupon goes to
     * onQuotaCouponLoaded, and the quota coupon query is then started.
     */
    private fun observeLoanModel() {
        if (loanConfirmViewModel == null) {
            return
        }
        if (loanConfirmViewModel!!.getCouponCheckLiveData() != null) {
            loanConfirmViewModel!!.getCouponCheckLiveData()!!.observe(
                this
            ) { res ->
                if (res) {
                    loanConfirmViewModel?.queryRateCoupons(getProductLevel(), superProduct)
                }
            }
        }
        if (loanConfirmViewModel!!.getCouponsLiveData() != null) {
            loanConfirmViewModel!!.getCouponsLiveData()!!.observe(
                this
            ) { couponItem ->
                if (couponItem != null) {
                    onQuotaCouponLoaded(couponItem)
                }
            }
        }
        loanConfirmViewModel!!.queryQuotaCoupon(superProduct)
    }

    /**
     * Back is handled in order: credit-increase dialog for eligible double-loan users, then the
     * new customer coupon dialog, otherwise result code 0 and finish.
     */
    override fun onBackPressed() {
        val isDoubleLoan = ((customerInfo?.doubleLoan ?: 0) == 1)
        LoanEventTracker.trackConfirmationBack(isDoubleLoan)
        if (!superProduct && PackageFlavors.isNewFlowEnabled()
            && isDoubleLoan && UserSession.getInstance()
                .isAbTestOn("CREDIT_INCREASE")
        ) {
            showCreditIncreaseDialog()

            return
        }
        if (shouldShowCouponDialog(isDoubleLoan)) {
            showNewCustomerCouponDialog()

            return
        }
        ActivityHelper.setResultCode(0)
        finish()
    }


    /**
     * Both flows need a non-super, first-loan customer and an available coupon; the new flow also
     * accepts the testB A/B key.
     */
    private fun shouldShowCouponDialog(isDoubleLoan: Boolean): Boolean {
        return if (PackageFlavors.isNewFlowEnabled()) {
            !superProduct && !isDoubleLoan && AppConfigCache.isAvailableRaiseCreditCoupon
                    && (UserSession.getInstance()
                .isAbTestOn("APP_NewCustomer_AmountUp_Coupon_Random")
                    || UserSession.getInstance()
                .isAbTestOn("APP_NewCustomer_AmountUp_Coupon_Random_testB"))
        } else {
            !superProduct && !isDoubleLoan && AppConfigCache.isAvailableRaiseCreditCoupon
                    && UserSession.getInstance().isAbTestOn(
                "APP_NewCustomer_AmountUp_Coupon_Random"
            )
        }
    }

    /**
     * Confirming claims the coupon but keeps the page open; cancelling finishes it.
     */
    protected fun showNewCustomerCouponDialog() {
        val dialog = WorthDialog(this)
        dialog.setPageName("NewCustomer_AmountUp_Coupon_Page")
        dialog.show()
        dialog.setListener(object : CancelableCallback {
            override fun onResult(value: Any?) {
                LoanEventTracker.trackAmountUpCouponReceive()
                if (PackageFlavors.isNewFlowEnabled()) {
                    // The new flow claims with a null key; the old flow names the NewCustomer key.
                    loanConfirmViewModel?.fetchGainIncreaseCoupon(null, superProduct)
                } else {
                    loanConfirmViewModel?.fetchGainIncreaseCoupon(
                        "APP_NewCustomer_AmountUp_Coupon_Random",
                        superProduct
                    )
                }
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
                finish()
            }
        })
    }
}
