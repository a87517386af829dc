package com.loan.tcredit.mine

import android.view.View
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvirex.dompet.mine.ui.DeleteAccountAc
import com.fenvirex.dompet.mine.ui.ResetActivity
import com.loan.tcredit.R
import com.lorririx.framworklib.h5.WebViewAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.loan.tcredit.webmsg.StandIn

/** The settings screen opens the terms, the account deletion, and cancels a logout. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : MineTestBase() {

    @Test
    fun settingsOpenTermsAndDeletionAndCancelLogout() {
        val login = StandIn.login("08031110002")
        val home = openMineTab()
        home.findViewById<View>(R.id.rl_login_out)!!.performClick()
        idle()
        val settings = if (peekScreen(home) == ResetActivity::class.java.name) {
            follow(home)
        } else {
            // Brands without the settings row reach it by its route, as the code links it.
            ARouter.getInstance().build("/mine/ResetActivity").navigation()
            follow(home)
        }
        assertTrue(settings is ResetActivity)

        settings.findViewById<View>(R.id.terms_layout)!!.performClick()
        idle()
        assertEquals(WebViewAc::class.java.name, startedScreen(settings))

        settings.findViewById<View>(R.id.ll_delete)!!.performClick()
        idle()
        assertEquals(DeleteAccountAc::class.java.name, startedScreen(settings))

        // Cancel closes the dialog and the screen; the user stays logged in.
        settings.findViewById<View>(R.id.logout_layout)!!.performClick()
        idle()
        latestDialog().findViewById<View>(R.id.Cancel)!!.performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertTrue(UserSession.getInstance().hasMid())
        assertTrue(server.user(login.phone).loggedIn)
    }
}
