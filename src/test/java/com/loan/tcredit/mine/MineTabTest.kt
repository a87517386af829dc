package com.loan.tcredit.mine

import android.view.View
import app.prefs.UserSession
import com.fenvirex.dompet.mine.ui.ResetActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** The mine tab shows the logged-in phone masked, and logs out on the server and in the app. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest : MineTestBase() {

    @Test
    fun mineTabShowsMaskedPhoneAndLogsOut() {
        val login = StandIn.login("08031110001")
        val home = openMineTab()

        val shown = text(home, R.id.tv_phone)
        assertTrue(shown, shown.startsWith("080") && shown.endsWith("001") && shown.contains("*"))
        assertNotEquals(login.phone, shown)

        // Log out: some brands go through the settings screen, the others confirm on the tab.
        home.findViewById<View>(R.id.rl_login_out)!!.performClick()
        idle()
        if (peekScreen(home) == ResetActivity::class.java.name) {
            val settings = follow(home)
            settings.findViewById<View>(R.id.logout_layout)!!.performClick()
            idle()
        }
        latestDialog().findViewById<View>(R.id.OK)!!.performClick()

        idleUntil { !UserSession.getInstance().hasMid() }
        assertFalse(server.user(login.phone).loggedIn)
    }

    @Test
    fun loggedOutTabOffersLogin() {
        UserSession.getInstance().clearSession()
        val home = openMineTab()
        assertEquals(app.getString(R.string.login_register), text(home, R.id.tv_phone))
    }
}
