package com.loan.tcredit.login

import app.login.binding.TextIconBindingBase
import com.fenvirex.dompet.login.ui.LoginByMIDAc
import com.loan.tcredit.R
import navigation.ActivityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Log in by MID behind the passcode the screen checks. */
@RunWith(RobolectricTestRunner::class)
class LoginByMidTest : LoginTestSupport() {

    @Test
    fun passcodeThenMidLogsIn() {
        val mid = StandIn.login(NEW_PHONE, inApp = false, password = "1234").mid
        // another user's session is on the phone: the app signs with its key
        StandIn.login(OTHER_PHONE, password = "5678")
        val activity = open(LoginByMIDAc::class.java)
        idle()
        val b: TextIconBindingBase = bindingOf(activity, R.id.tiv_login)

        // leftEdit is tiet_mid, rightEdit tiet_pwd (the passcode), iconView the login button.
        b.iconView.performClick()
        assertEquals("请输入口令", latestToast())
        b.rightEdit.setText("wrong")
        clickAgain(b.iconView)
        assertEquals("口令错误", latestToast())
        b.rightEdit.setText("PASSCODE_PLACEHOLDER")
        clickAgain(b.iconView)
        assertEquals("请输入MID", latestToast())

        b.leftEdit.setText("M-unknown")
        clickAgain(b.iconView)
        waitFor { latestToast() == "Unknown MID" }

        b.leftEdit.setText(mid)
        clickAgain(b.iconView)
        val next = waitForStarted()
        assertEquals(destinationOf(ActivityHelper.HOME_PATH), next.component?.className)
        assertEquals(mid, sessionMid())
        assertTrue(activity.isFinishing)
    }
}
