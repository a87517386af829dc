package com.loan.tcredit.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.prefs.UserSession
import app.prefs.UserSession2
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LoanServer

/**
 * What the login tests share: the loan server stand-in on loopback (the app's default base URL),
 * this test's Application behind ARouter and the preference singletons, an empty session.
 */
abstract class LoginTestSupport {

    protected lateinit var app: Application
    protected lateinit var server: LoanServer

    private val screens = ArrayList<ActivityController<out Activity>>()

    /** The screens end with the test, so their code countdowns stop (onDestroy) and post nothing into the next test. */
    @After
    fun stopServer() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        StandIn.stop()
    }

    /** [screen] created, started and resumed, and ended after the test. */
    protected fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

    @Before
    fun startServerAndApp() {
        server = StandIn.fresh()
        app = AppStart.freshApp()
    }

    /** [screen] opened as open() does and idled, with the binding of the layout that holds [anyViewId]. */
    protected fun <T : Activity, B : ViewDataBinding> openBound(screen: Class<T>, anyViewId: Int, intent: Intent? = null): Pair<T, B> {
        val activity = open(screen, intent)
        idle()
        return activity to bindingOf(activity, anyViewId)
    }

    protected fun <T : ViewDataBinding> bindingOf(activity: Activity, anyViewId: Int): T =
        DataBindingUtil.findBinding(activity.findViewById<View>(anyViewId))!!

    /** Runs the main looper until the server's answer has been handled and [done] holds. */
    protected fun waitFor(done: () -> Boolean) = StandIn.idleUntil { done() }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the next screen the app opens. */
    protected fun waitForStarted(): Intent = StandIn.waitFor { nextStarted() }

    protected fun destinationOf(path: String): String = AppStart.destinationOf(path)

    protected fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Clicks on a debounced view must be 300 ms apart to count. */
    protected fun clickAgain(view: View) {
        Thread.sleep(310)
        view.performClick()
        idle()
    }

    /** Whether the server takes [password] for [phone] now. */
    protected fun passwordWorks(phone: String, password: String): Boolean =
        StandIn.envelope("loginByPassword", mapOf("mobile" to phone, "password" to password))["code"].asString == "200"

    /** The session the app saved after a login (UserSession, as LoginUseCase saves it). */
    protected fun sessionMid(): String = UserSession.getInstance().mid

    protected fun loginPhone(): String = UserSession2.loginPhone

    companion object {
        const val NEW_PHONE = "08031234567"
        const val NEW_PHONE_DIGITS = "8031234567"
        const val OTHER_PHONE = "07061234567"
    }
}
