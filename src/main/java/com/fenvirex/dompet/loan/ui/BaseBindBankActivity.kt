package com.fenvirex.dompet.loan.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import navigation.ActivityHelper
import app.analytics.EventManager
import app.config.LivenessStrings
import app.liveness.LivenessHelper
import app.prefs.UserSession
import app.session.PackageFlavors
import app.tracking.AnalyticsTracker
import com.fenvirex.dompet.loan.viewmodel.BankAccountInfoViewModel
import com.fenvirex.dompet.sdk.model.LivenessRecordBean
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.CustomerInfo

abstract class BaseBindBankActivity : BaseLoanActivity() {

    protected var bizId: String? = null

    protected var isSuperProduct = false

    protected var sessionStartTime = 0L
    protected var viewModel: BankAccountInfoViewModel? = null
    /**
     * Read once on first access and never refreshed, unlike the session lookup in
     * isReturnDialogEnabled.
     */
    protected val customerInfo: CustomerInfo by lazy {
        UserSession.getInstance().customerInfo
    }

    protected var accountNumber = ""
    protected var bankName = ""
    protected var accountHolderName = ""
    protected var bankCode = ""
    protected var livingCount = 0

    protected abstract val layoutView: View
    private fun initData() {
        checkAppUpdate(this)
        // The bank account must pass the check before the card is bound.
        viewModel?.bankAccountCheck?.observe(this) {
            if (it) {
                submitAccountInfo()
            }
        }
        viewModel?.bindResult?.observe(this) {
            // Without a bizId the flow ends after binding. With one, the liveness record decides
            // how the page exits.
            if (TextUtils.isEmpty(bizId)) {
                finish()
            } else {
                viewModel?.queryLivenessRecord(bizId!!, isSuperProduct)
            }
        }
        viewModel?.livenessViewModel?.livenessResult?.observe(this) {
            handleRiskStatus(it ?: return@observe)
        }
        viewModel?.livenessViewModel?.livenessRecord?.observe(this) {
            it ?: return@observe
            // Here any status other than "0" counts as success, while handleLivingStatus finishes
            // only on "2".
            if (it.livingStatus == "0") {
                showLivenessFailure()
            } else {
                finishWithSuccess()
            }
        }
        viewModel?.bankListData?.observe(this) {
            // A null or empty list never reaches onBankCardsLoaded.
            if (it != null && it.isNotEmpty()) {
                onBankCardsLoaded(it)
            }
        }
    }

    /**
     * Does nothing by default. Subclasses override it to show the loaded cards.
     */
    protected open fun onBankCardsLoaded(data: List<Any>) {
    }

    protected fun handleLivingStatus(record: LivenessRecordBean) {
        val livenessId = record.livenessId ?: ""
        // Kept so the failure dialog can show the attempt count.
        livingCount = record.livingCount ?: 0
        val bizId = this.bizId
        // "1" submits the result only when a bizId exists, and unknown statuses do nothing and
        // leave the page open.
        when (record.livingStatus) {
            "0" -> showLivenessFailure()
            "1" -> if (!bizId.isNullOrEmpty()) {
                viewModel?.submitLivenessResult(livenessId, bizId)
            }
            "2" -> finishWithSuccess()
            else -> {
            }
        }
    }

    protected fun submitBankInfo() {
        viewModel?.checkBankAccount(bankCode, bankName,isSuperProduct)
    }

    protected fun handleRiskStatus(record: LivenessRecordBean) {
        // An unknown risk status only shows a toast, and the page stays open.
        if (record.riskStatus == "livedetect") {
            handleLivingStatus(record)
        } else if (record.riskStatus == "pass") {
            finishWithSuccess()
        } else if (record.riskStatus == "reject") {
            showRiskRejected()
        } else {
            ToastUtils.showToast(resources.getString(LivenessStrings.text_unknown_fail_tips))
        }
    }

    private fun finishWithSuccess() {
        // Closes every tracked activity, then this one.
        ActivityHelper.finishAll()
        finish()
    }

    protected fun showLivenessFailure() {
        LivenessHelper.showFailureDialog(livingCount, bizId)
        finish()
    }

    protected fun showRiskRejected() {
        // Sends the user home before closing this page.
        ActivityHelper.startHome(0)
        finish()
    }

    protected fun onSubmitClick() {
        AnalyticsTracker.trackClick("Bank_info","Next")
        if (!validateInput()) {
            return
        }
        EventManager.trackEvent("Submit_add_new_card_click")
        submitBankInfo()
    }

    protected abstract fun initView()
    protected abstract fun validateInput(): Boolean

    protected fun submitAccountInfo() {
        viewModel?.bindBankCard(
            accountNumber = accountNumber,
            accountHolderName = accountHolderName,
            bankCode = bankCode,
            isSuper = isSuperProduct
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutView)
        bizId = intent.getStringExtra("bizId")
        isSuperProduct = intent.getBooleanExtra("loan_super_product", false)
        this.viewModel = obtainViewModel(BankAccountInfoViewModel::class.java)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Bound cards are reloaded on resume only when the package flavor asks for it.
        if (PackageFlavors.needsRefresh()) {
            viewModel?.queryBindedBankCards(isSuperProduct)
        }
    }

    override fun isReturnDialogEnabled(): Boolean {
        // Shows the return dialog only inside a bizId flow and when doubleLoan is not 1.
        return !TextUtils.isEmpty(bizId) && UserSession.getInstance().customerInfo.doubleLoan != 1
    }

    override fun getPageEventName(): String {
        return "Add_new_card_page"
    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
        // 统计当前页面切换出去次数
        trackParams.put("switchback_cnt", switchBackCnt)
        AnalyticsTracker.trackPageLeave("Bank_info",trackParams)
    }
}
