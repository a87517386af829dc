/*
 * Checks the home's bottom tabs through the running CreditActivity. It reads the titles from each
 * tab's custom view, delivers a new intent carrying main_activity_position, and selects the third
 * tab after the session is cleared. The main looper is idled before the pager or the started
 * activities are read, so posted work has run before the checks.
 */
package com.loan.tcredit.home

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.prefs.UserSession
import com.google.android.material.tabs.TabLayout
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home's three tabs; "main_activity_position" picks one; mine needs a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @After
    fun end() = HomeStart.end()

    @Test
    fun homeHasThreeTabsAndThePositionExtraPicksOne() {
        val start = HomeStart("8031230001")
        val home = start.startHome()
        val tabs = home.findViewById<TabLayout>(R.id.main_tab_layout)!!
        // Each title is the joined text of a tab's custom view; getTabAt and customView are
        // asserted non-null, so a tab without a custom view fails here.
        val titles = (0 until tabs.tabCount).map { HomeStart.textsOf(tabs.getTabAt(it)!!.customView!!).joinToString() }
        assertEquals(listOf(home.getString(R.string.ncash_home), home.getString(R.string.ncash_bill),
            home.getString(R.string.money_mine)), titles)

        // A screen that sends the user to the bill (ActivityHelper.openRepayPage) reaches the running home.
        val toBill = Intent(home, home.javaClass).putExtra("main_activity_position", 1)
        // newIntent hands the intent to the already created activity, so this checks how the
        // running home handles it, not a fresh launch.
        start.controller.newIntent(toBill)
        ShadowLooper.idleMainLooper()
        assertEquals(1, home.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun mineTabAsksALoggedOutUserToLogIn() {
        val start = HomeStart("8031230002")
        val home = start.startHome()
        // The session is cleared only after the home has started, so the home is shown but the
        // mine tab finds no logged-in user.
        UserSession.getInstance().clearSession()

        home.findViewById<TabLayout>(R.id.main_tab_layout)!!.getTabAt(2)!!.select()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(start.app).nextStartedActivity
        assertEquals(AppStart.destinationOf(LoginNavigator.LOGIN_PATH), next.component?.className)
        // After the login screen is started, the pager must be on the first tab, index 0, not on
        // mine.
        assertEquals(0, home.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        // Only the first tab is highlighted again.
        val tabs = home.findViewById<TabLayout>(R.id.main_tab_layout)!!
        assertEquals(listOf(true, false, false),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.bottom_tab_icon)!!.isSelected })
    }
}
