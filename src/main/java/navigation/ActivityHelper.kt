package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.analytics.EventManager
import com.alibaba.android.arouter.facade.Postcard
import com.fenvirex.dompet.loan.ui.BaseMainActivity
import com.fenvirex.dompet.loan.ui.BaseMainFragment
import com.lorririx.framworklib.base.BaseActivityFramework
import core.ActivityHolder
import login.LoginNavigator
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where the app's screens lead: routes by name (ARouter paths) and the places several screens go
 * to (home with a tab, login, the loan application steps, the bill, the order history ...). Also
 * holds the loan flow's shared state: the current application step and the last result code.
 */
object ActivityHelper {

    const val HOME_PATH = "/app/CreditActivity"
    const val MAIN_PATH = "/app/MainActivity"

    /** Extra that selects the home tab: 0 home, 1 bill, 2 mine. */
    const val KEY_MAIN_POSITION = "main_activity_position"

    const val KEY_SUPER_PRODUCT = "loan_super_product"

    /** Index of the loan step page being shown (0 basic info ... 4 order confirmation). */
    var currentStep: Int = 0

    /** The same value as currentStep, set by the step pages. */
    var stepIndex: Int
        get() = currentStep
        set(value) {
            currentStep = value
        }

    /** The same value as currentStep, set by the order page (4). */
    var pageType: Int
        get() = currentStep
        set(value) {
            currentStep = value
        }

    /** Result of the last loan flow page: 0 after an order attempt or a closed guide. */
    var resultCode: Int = -1
        private set

    /** Whether the last order was for a loan-market (super) product; null before any order. */
    var loanResult: Boolean? = null
        private set

    // ---- by route ----

    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun navigateTo(path: String) = navigate(path)

    /** A route that replaces the screens on top of it instead of stacking on them. */
    fun prepare(postcard: Postcard): Postcard =
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    // ---- home ----

    /** Home on tab [position]; a running home is brought back and switches tab (onNewIntent). */
    fun openMainTab(position: Int) {
        prepare(ARouter.getInstance().build(HOME_PATH))
            .withInt(KEY_MAIN_POSITION, position)
            .navigation()
    }

    fun openHome(position: Int) = openMainTab(position)

    fun startHome(position: Int) = openMainTab(position)

    fun navigateToMain(position: Int) = openMainTab(position)

    fun goToMain(position: Int = 0) = openMainTab(position)

    fun navigateToHome() = openMainTab(0)

    /** The refused application shows on the home page (tab [position]). */
    fun showRejectPage(position: Int) = openMainTab(position)

    /** After choosing a coupon to use: home tab [position], where a loan is applied for. */
    fun useCoupon(position: Int) = openMainTab(position)

    /** From the empty bill: back to the home tab to apply. */
    fun startLoanContinue() = openMainTab(0)

    /** The bill tab, where repayments are made. */
    fun openRepayPage() = openMainTab(1)

    fun openRepayDetail() = openMainTab(1)

    fun startRepayment() = openMainTab(1)

    /** Starts the app again from its launcher, closing every screen. */
    fun restartApp() {
        ARouter.getInstance().build(MAIN_PATH)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    // ---- login ----

    fun openLogin() = LoginNavigator.navigateToLogin()

    fun goToLogin() = LoginNavigator.navigateToLogin()

    /** Something needed a logged-in user and there is none. */
    fun handleNoMid() = LoginNavigator.navigateToLogin()

    /** After logging out: login, with the other screens closed. */
    fun onLogout() {
        val top = ActivityHolder.top()
        ActivityHolder.finishAllExcept(top)
        LoginNavigator.navigateToLogin()
    }

    fun openResetPassword() = navigate("/login/ForgetPasswordActivity")

    fun openChangePassword() = navigate("/login/ChangePasswordActivity")

    // ---- mine ----

    fun openHistory() = navigate("/app/HistoricalOrdersActivity")

    fun openOrderHistory() = openHistory()

    fun openEquity() = navigate("/mine/EquityActivity")

    // ---- loan application ----

    /**
     * The application page after the last completed step [step]: 0 basic info, 1 personal info
     * and contacts, 2 job info, 3 bank account. With every step done, the home that asked makes a
     * temporary order, whose risk status and liveness lead on, as for a returning customer.
     */
    fun openLoanApplyPage(activity: Activity?, step: Int) {
        val path = when (step) {
            0 -> "/loan/BasicInfoActivity"
            1 -> "/loan/PersonalInfoActivity"
            2 -> "/loan/JobInfoAc2"
            3 -> "/loan/BindBankAccountActivity"
            else -> {
                val home = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.firstNotNullOfOrNull { it as? BaseMainFragment<*> }
                home?.checkLoanPermissions { home.createTempOrder() }
                return
            }
        }
        ARouter.getInstance().build(path).navigation(activity)
    }

    /** The order confirmation (product) page. */
    fun openProduct(superProduct: Boolean?) {
        ARouter.getInstance().build("/loan/LoanOrderActivity")
            .withBoolean(KEY_SUPER_PRODUCT, superProduct == true)
            .navigation()
    }

    /** Adding a bank account. */
    fun openBankAccount(activity: Activity?, superProduct: Boolean) {
        ARouter.getInstance().build("/loan/BindBankAccountActivity")
            .withBoolean(KEY_SUPER_PRODUCT, superProduct)
            .navigation(activity)
    }

    /** No bank card to lend to yet: add one. */
    fun openPage(activity: Activity?, superProduct: Boolean) = openBankAccount(activity, superProduct)

    fun openBankCardPage(activity: Activity?, superProduct: Boolean) =
        openBankAccount(activity, superProduct)

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun dispatchResult(code: Int) = setResultCode(code)

    fun setLoanResult(superProduct: Boolean) {
        loanResult = superProduct
    }

    /** Closes every screen but the newest, e.g. the finished application steps. */
    fun finishAll() {
        ActivityHolder.finishAllExcept(ActivityHolder.top())
    }

    /**
     * After step 1: every screen but the home closes, [activity] included, and step 2 opens on the
     * home (opened first when none runs, as after registration).
     */
    fun finishAllActivities(activity: Activity?) {
        ActivityHolder.activities().filter { it !is BaseMainActivity }.forEach { it.finish() }
        activity?.finish()
        if (ActivityHolder.activities().none { it is BaseMainActivity }) navigateToMain(0)
        openLoanApplyPage(activity, 1)
    }

    fun dismissLoading(activity: Activity?) {
        (activity as? BaseActivityFramework)?.hideProgress()
    }

    // ---- links and outside apps ----

    /**
     * A push or deep link action: a route path opens that screen, anything else (a web or market
     * link) goes to the app that handles it.
     */
    fun openDeepLink(action: String, title: String, event: String) {
        if (action.startsWith("/")) {
            navigate(action)
            return
        }
        val activity = ActivityHolder.top() ?: return
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
        }
    }

    /**
     * Reports a push / deep link that opened the app (its actionType, action, eventCode) and
     * brings the app up at home, which opens the pending link once its data has loaded.
     */
    fun trackEvent(extra: Map<String, String>) {
        EventManager.trackEvent("Push_open", HashMap<String, Any?>(extra))
        openMainTab(0)
    }

    /** Chat with [phone] in WhatsApp (or whatever handles wa.me links). */
    fun startWhatsApp(context: Context, phone: String) {
        val digits = phone.filter { it.isDigit() }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits"))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        runCatching { context.startActivity(intent) }
    }
}
