package com.fenvirex.dompet.loan.ui

import android.os.Bundle
import android.view.View
import app.analytics.EventManager
import app.config.LoanResourceIds
import app.permission.PermissionGate
import app.permission.PermissionManager
import app.prefs.UserSession
import app.tracking.AnalyticsTracker
import com.fenvirex.dompet.loan.viewmodel.BasicInfoViewModel
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.lanvaza.vn.commonres.model.CustomerInfo

abstract class BaseBasicInfoActivity : BaseLoanActivity() {

    protected var viewModel: BasicInfoViewModel? = null
    protected var customerInfo: CustomerInfo? = null
    protected val genderArray by lazy {
        resources.getStringArray(LoanResourceIds.loan_gender_array)
    }
    protected var genderIndex = -1
    protected var startTime: Long = 0
    protected var isRegisterPage = false

    protected abstract val layoutView: View
    private fun initData() {
        checkAppUpdate(this)

        viewModel?.errorEvent?.observe(this) {
            // An error event carrying "true" is treated as a completed submit, so the UI is
            // redrawn before the subclass moves on.
            if (it == "true") {
                refreshUi()
                onSubmitSuccess()
            }
        }

        viewModel?.saveResult?.observe(this) {
            // The step is marked on every save result, but the customer info is only pushed
            // upstream when the save succeeded.
            customerInfo?.step = "1"
            if (it) {
                viewModel?.updateSuperCustomerInfo(customerInfo)
            }
        }
    }

    protected abstract fun onSubmitSuccess()

    protected abstract fun initView()
    protected abstract fun refreshUi()

    protected fun onNextClicked() {
        AnalyticsTracker.trackClick("Basic_info","Next")
        if (!validateInput()) {
            return
        }
        EventManager.trackEvent("Personal_info_next_click")
        viewModel?.saveBasicInfo(customerInfo)
    }

    protected abstract fun validateInput(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutView)
        isRegisterPage = intent?.getBooleanExtra("KEY_IS_REGISTER_PAGE ", false) ?: false
        customerInfo = UserSession.getInstance().customerInfo
        viewModel = obtainViewModel(BasicInfoViewModel::class.java)
        if (isRegisterPage) {
            // This local view model shadows the field and is used only to refresh customerInfo
            // once the coupon query succeeds.
            val viewModel = obtainViewModel(LoanMainViewModel::class.java)
            viewModel.couponResult.observe(this) {
                if (it) {
                    customerInfo = UserSession.getInstance().customerInfo
                }
            }
            viewModel.queryCustomer()
        }
        // initView runs before refreshUi so the views exist when they are filled, and the
        // observers in initData are attached after both.
        initView()
        refreshUi()
        initData()
        // Location is requested only after the coarse location permission is granted.
        PermissionGate.requestIfMissing(PermissionManager.coarseLocationPermissions, this) {
            viewModel?.requestLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the session so customer info changed on another screen is used on return.
        customerInfo = UserSession.getInstance().customerInfo
    }

    override fun isReturnDialogEnabled() = true

    override fun getPageEventName(): String {
        return "Personal_info_page"
    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
        // 统计当前页面切换出去次数
        trackParams.put("switchback_cnt", switchBackCnt)
        AnalyticsTracker.trackPageLeave("Basic_info",trackParams)
    }

    /**
     * Checks only the length and prefix, so "22123456789" passes and a 10-character value fails.
     */
    protected fun isValidBvn(bvn: String) = bvn.length == 11 && bvn.startsWith("22")
}
