/*
 * Robolectric tests of the first screens. Each test starts from AppStart.freshApp() and opens the
 * launcher activity, then checks which activity it started next from the shadows' recorded
 * intents. launch() asserts that the splash finished and returns its next intent. startGuide()
 * also requires the guide route and opens it, and binding() reaches the guide's data binding
 * through its view pager. The UserSession2 flag "isNotFirstToApp" picks the route.
 */
package com.loan.tcredit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.prefs.UserSession2
import com.fenvirex.dompet.TCreditApplication
import com.loan.tcredit.testing.AppStart
import databinding.ActivityGuideBinding
import login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher opens the guide on the first run and login on later runs without a
 * session; the guide shows its two pages and its start button (last page) leaves for login.
 */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        // firstRunShowsTheGuideFirstPage relies on the first-run flag being unset on the app
        // returned here.
        app = AppStart.freshApp()
    }

    /** Starts the launcher and returns the intent of the screen it opened. */
    private fun launch(): Intent {
        val splash = AppStart.open(AppStart.launcherIntent(app))
        assertEquals("com.fenvirex.dompet.ui.MainActivity", splash.javaClass.name)
        assertTrue("the splash closes once it has chosen", splash.isFinishing)
        // The splash's next screen is looked for in the activity's shadow first, then in the
        // application's.
        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertNotNull("the splash opened a screen", next)
        return next
    }

    private fun startGuide(): Activity {
        val next = launch()
        assertEquals(AppStart.destinationOf("/app/GuideActivity"), next.component?.className)
        return AppStart.open(next)
    }

    /**
     * The !! fails the test with a NullPointerException if the view pager has no binding attached.
     */
    private fun binding(guide: Activity): ActivityGuideBinding =
        DataBindingUtil.findBinding(guide.findViewById(R.id.view_pager))!!

    @Test
    fun firstRunShowsTheGuideFirstPage() {
        assertTrue(app is TCreditApplication)
        assertFalse(UserSession2.getBooleanPref("isNotFirstToApp"))

        val guide = startGuide()
        val b = binding(guide)

        assertEquals(2, b.viewPager.adapter!!.count)
        assertEquals(0, b.viewPager.currentItem)
        val texts = textsOf(b.viewPager.getChildAt(0))
        assertTrue(texts.toString(), texts.contains(guide.getString(R.string.guide_one_title)))
        // INVISIBLE rather than GONE: the button keeps its place in the layout until the last
        // page.
        assertEquals(View.INVISIBLE, b.startButton.visibility)
        // Opening the guide marks it seen: the next start skips it.
        assertTrue(UserSession2.getBooleanPref("isNotFirstToApp"))
    }

    @Test
    fun guideStartButtonOpensLogin() {
        val guide = startGuide()
        val b = binding(guide)

        // Moving to the last index (count is 2) must come before the click, since only then is the
        // start button visible.
        b.viewPager.currentItem = 1
        assertEquals(View.VISIBLE, b.startButton.visibility)
        b.startButton.performClick()

        val login = shadowOf(app).nextStartedActivity
        assertNotNull("the start button opened login", login)
        assertEquals(AppStart.destinationOf(LoginNavigator.LOGIN_PATH), login.component?.className)
        assertTrue("the guide leaves the back stack", guide.isFinishing)
    }

    @Test
    fun laterRunWithoutSessionOpensLogin() {
        // Setting the flag before launch() makes the splash take the later-run path instead of the
        // guide.
        UserSession2.setBooleanPref(true, "isNotFirstToApp")

        val next = launch()

        assertEquals(AppStart.destinationOf(LoginNavigator.LOGIN_PATH), next.component?.className)
    }

    /**
     * Unlike ProgramStart's textsOnScreen, this walks every child whether shown or not and keeps
     * blank texts.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
