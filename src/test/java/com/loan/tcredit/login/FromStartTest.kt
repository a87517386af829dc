package com.loan.tcredit.login

import app.login.binding.InputNumBinding
import app.login.binding.RegisterBindingBase
import com.fenvirex.dompet.login.ui.EditPhoneActivity
import com.fenvirex.dompet.login.ui.LoginInputCodeActivity
import com.fenvirex.dompet.ui.GuideActivity
import com.fenvirex.dompet.ui.MainActivity
import com.loan.tcredit.R
import databinding.ActivityGuideBinding
import login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone entry and code login as a new user meets them: from the launcher through the guide to a session. */
@RunWith(RobolectricTestRunner::class)
class FromStartTest : LoginTestSupport() {

    /** L1 + L2 from the launcher: guide, phone number, SMS code, a new user's session. */
    @Test
    fun fromStartToALoggedInSession() {
        val splash = open(MainActivity::class.java)
        val guideIntent = nextStarted()!!
        assertEquals(GuideActivity::class.java.name, guideIntent.component?.className)
        assertTrue(splash.isFinishing)
        val guide = open(GuideActivity::class.java, guideIntent)
        val g: ActivityGuideBinding = bindingOf(guide, R.id.view_pager)
        g.viewPager.currentItem = 1
        g.startButton.performClick()

        val phoneIntent = nextStarted()!!
        assertEquals(destinationOf(LoginNavigator.LOGIN_PATH), phoneIntent.component?.className)
        val phoneScreen = open(EditPhoneActivity::class.java, phoneIntent)
        idle()
        val p: InputNumBinding = bindingOf(phoneScreen, R.id.tv_stage_title)
        p.phoneEdit.setText(NEW_PHONE)
        p.agreeCheckBox.isChecked = true
        p.confirmText.performClick()

        val codeIntent = waitForStarted()
        val codeScreen = open(LoginInputCodeActivity::class.java, codeIntent)
        idle()
        val c: RegisterBindingBase = bindingOf(codeScreen, R.id.tv_confirm)
        assertEquals(NEW_PHONE, codeScreen.findViewById<android.widget.TextView>(R.id.tv_phone)!!.text.toString())
        c.tvConfirm.performClick() // tv_verify_code: send the code
        waitFor { server.lastSmsCode(NEW_PHONE) != null }
        c.verifyEdit.setText(server.lastSmsCode(NEW_PHONE))
        c.tvPhone.performClick() // tv_confirm: verify

        waitFor { sessionMid().isNotEmpty() }
        val user = server.user(NEW_PHONE)
        assertEquals(user.mid, sessionMid())
        assertTrue(user.loggedIn)
        // A new user goes on to the first application step, in register mode.
        waitFor { codeScreen.isFinishing }
    }
}
