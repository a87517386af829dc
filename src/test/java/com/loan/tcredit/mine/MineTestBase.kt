package com.loan.tcredit.mine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.loan.tcredit.R
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.LoanServer
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import app.listener.RequestCallback
import app.prefs.AppConfigCache
import com.lanvaza.vn.commonres.model.Config
import com.lorririx.framworklib.usecase.ConfigUseCase

/**
 * The mine screens as a user reaches them: the server stand-in on loopback, a user logged in on
 * it and in the app's session, the home screen on its mine tab, rows tapped, screens followed.
 */
abstract class MineTestBase {

    lateinit var server: LoanServer
    lateinit var app: Application

    @After
    fun stopServer() = StandIn.stop()

    @Before
    fun startServer() {
        server = StandIn.fresh()
        app = AppStart.freshApp()
    }

    /** Loads the server's config into the app, as the app does when it starts. */
    fun loadConfig() {
        var done = false
        ConfigUseCase().loadConfig(object : RequestCallback<Config> {
            override fun onSuccess(data: Config) { done = true }
            override fun onError(errorMsg: String) { done = true }
        })
        idleUntil { done }
        check(AppConfigCache.getConfig() != null) { "no config" }
    }

    /**
     * The mine tab as the home screen builds it: the fragment its route /mine/MineMainFragment
     * gives, shown in the home screen's place.
     */
    fun openMineTab(): Activity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/mine/MineMainFragment").navigation() as Fragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        return home
    }

    /** Taps the view and opens the screen the tap started. */
    fun tapAndFollow(from: Activity, viewId: Int): Activity {
        // The app's debounced click listeners drop a second click within 300 ms.
        Thread.sleep(310)
        from.findViewById<View>(viewId)!!.performClick()
        return follow(from)
    }

    /** Opens the screen the activity (or the application, for router starts) last started. */
    fun follow(from: Activity): Activity {
        idle()
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            ?: throw AssertionError("no screen was started from ${from.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(cls, next).setup().get()
        idle()
        return screen
    }

    /** The class name of the screen started next, left queued for follow(), or null. */
    fun peekScreen(from: Activity): String? {
        val next = shadowOf(from).peekNextStartedActivity() ?: shadowOf(app).peekNextStartedActivity()
        return next?.component?.className
    }

    /** The class name of the screen the activity (or the application) last started, or null. */
    fun startedScreen(from: Activity): String? {
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        return next?.component?.className
    }

    /** Runs the main looper until the condition holds (work that hops to IO threads and back). */
    fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) = StandIn.idleUntil(timeoutMs, condition = condition)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun text(screen: Activity, viewId: Int): String =
        screen.findViewById<TextView>(viewId)!!.text.toString()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun latestDialog() = ShadowDialog.getLatestDialog()

    /** The view of the dialog now showing, once it is not a loading dialog but one with [viewId]. */
    fun <T : View> dialogView(viewId: Int): T {
        idleUntil { latestDialog()?.takeIf { it.isShowing }?.findViewById<View>(viewId) != null }
        return latestDialog().findViewById<T>(viewId)!!
    }

    /** The list measured and laid out on a phone-sized screen, so its rows exist. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

}
