package com.loan.tcredit.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.permission.PermissionManager
import app.prefs.UserSession
import app.prefs.UserSession2
import com.fenvirex.dompet.loan.ui.BaseMainActivity
import com.fenvirex.dompet.ui.CreditActivity
import com.fenvirex.dompet.loan.ui.CreditFragment
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import service.ServiceCreator
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LoanServer

/**
 * The home tests' start: a customer taken on the loan server stand-in (as the app's other screens
 * or the server's staff would) to the state a test needs, logged in on this phone, and the program
 * started at its launcher, which opens the home.
 */
class HomeStart(val phone: String) {

    val app: Application = AppStart.freshApp()
    val server: LoanServer

    init {
        ServiceCreator.init(DefaultNetworkConfig(app))
        // A stand-in of this test's own, where AppConstants.baseUrl points; the one an earlier
        // test left there is stopped.
        server = StandIn.fresh()
        // Face verification (its SDK's licence is refused here) is another area's job: these
        // customers are cleared without it.
        server.setConfig("APP_USE_LIVE_DETECTION", "NO")
        // Orders stay under review until a test approves or refuses them.
        server.reviewDelaySeconds = 3600
    }

    init {
        UserSession2.setBooleanPref(true, "isNotFirstToApp")
        UserSession.getInstance().clearSession()
        StandIn.login(phone)
    }

    /** A loan paid out and then repaid with [overpaid] more than it owed (left to refund). */
    fun repaidLoan(overpaid: Int = 700) {
        val bizId = StandIn.applyLoan()
        server.approveOrder(bizId)
        val owed = server.order(bizId).periods.flatMap { listOfNotNull(it.capital, it.interest, it.fee) }
            .fold(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)
        server.transfer(bizId, (owed + overpaid.toBigDecimal()).toPlainString())
    }

    fun grantPermissions() {
        shadowOf(app).grantPermissions(*(BaseMainActivity.APP_PERMISSIONS + PermissionManager.locationPermissions).toTypedArray())
    }

    /** The launcher, as the user taps the app's icon: for a logged-in user it opens the home. */
    fun startHome(): CreditActivity {
        val splash = AppStart.open(AppStart.launcherIntent(app))
        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(AppStart.destinationOf("/app/CreditActivity"), next.component?.className)
        controller = Robolectric.buildActivity(CreditActivity::class.java, next).setup()
        return controller.get()
    }

    /** A view of the home page (the home tab's fragment; the other tabs have views of the same ids). */
    fun <T : View> view(id: Int): T = controller.get().supportFragmentManager.fragments
        .first { it is CreditFragment }.requireView().findViewById<T>(id)!!

    lateinit var controller: ActivityController<CreditActivity>

    /** Runs the main looper (frames included) until [condition] holds; server answers come from other threads. */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) =
        StandIn.idleUntil(timeoutMs, Duration.ofMillis(20), condition)

    /** Every screen started since the last call, as the class names their intents carry. */
    fun startedScreens(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    /** The route [path] was opened: its screen was started. */
    fun assertOpened(path: String) {
        val target = AppStart.destinationOf(path)
        val started = ArrayList<String>()
        val opened = runCatching {
            idleUntil {
                started += startedScreens()
                started.contains(target)
            }
        }.isSuccess
        assertTrue("$path not opened; started: $started; toast: ${ShadowToast.getTextOfLatestToast()}; " +
            "calls: ${server.requestLog().takeLast(6)}", opened)
    }

    /** The home page shows the panel [id] alone: apply (ll_product), repayment (ll_apply) or order status (ll_reject). */
    fun awaitPanel(id: Int) = idleUntil {
        listOf(R.id.ll_product, R.id.ll_apply, R.id.ll_reject).all { view<View>(it).isShown == (it == id) }
    }

    /** The home tab's page. */
    val page: CreditFragment
        get() = controller.get().supportFragmentManager.fragments.first { it is CreditFragment } as CreditFragment

    companion object {
        /** After each test: the session ends, as other tests expect a phone without a user. */
        fun end() = UserSession.getInstance().clearSession()

        fun textsOf(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The texts of every dialog shown so far. */
        fun dialogTexts(): String = ShadowDialog.getShownDialogs()
            .joinToString("\n") { textsOf(it.window!!.decorView).joinToString("\n") }
    }
}
