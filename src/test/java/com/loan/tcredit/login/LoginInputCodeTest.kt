/*
 * Tests LoginInputCodeActivity, the SMS-code screen, for a known user, a wrong code, an invitation
 * code and the picture-code step. Each test sets the phone and the mode through the local open,
 * asks the server for a code with sendCode, then types it and submits. Results are read from the
 * session MID, the next started screen and the server's user record. The RegisterBindingBase names
 * do not match the view ids, as the comment on sendCode records.
 */
package com.loan.tcredit.login

import android.content.Intent
import android.view.View
import app.login.binding.RegisterBindingBase
import app.prefs.UserSession2
import com.fenvirex.dompet.login.ui.LoginInputCodeActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import navigation.ActivityHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Log in or register with the SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginInputCodeTest : LoginTestSupport() {

    /**
     * The phone is placed in UserSession2.loginPhone before openBound creates the activity;
     * register is passed as the key_login_or_register extra.
     */
    private fun open(phone: String, register: Boolean): Pair<LoginInputCodeActivity, RegisterBindingBase> {
        UserSession2.loginPhone = phone
        return openBound(LoginInputCodeActivity::class.java, R.id.tv_confirm,
            Intent(app, LoginInputCodeActivity::class.java).putExtra("key_login_or_register", register))
    }

    /** tvConfirm is tv_verify_code (send), tvPhone is tv_confirm (verify) in this binding. */
    private fun sendCode(b: RegisterBindingBase, phone: String) {
        // The code held before the click lets the wait tell a fresh code from an earlier one, so a
        // second send in the same test does not pass at once.
        val before = server.lastSmsCode(phone)
        b.tvConfirm.performClick()
        waitFor { server.lastSmsCode(phone) != null && server.lastSmsCode(phone) != before }
    }

    @Test
    fun knownUserLogsInAndGoesHome() {
        val mid = StandIn.login(NEW_PHONE, inApp = false, password = "1234").mid
        val (activity, b) = open(NEW_PHONE, register = false)
        // In login mode the parent of the invitation-code field is hidden; in register mode it is
        // shown.
        assertEquals(View.GONE, (b.passwordEdit.parent as View).visibility)

        sendCode(b, NEW_PHONE)
        waitFor { !b.tvConfirm.isClickable } // the 150 s countdown runs
        b.verifyEdit.setText(server.lastSmsCode(NEW_PHONE))
        b.tvPhone.performClick()

        val next = waitForStarted()
        assertEquals(mid, sessionMid())
        assertEquals(destinationOf(ActivityHelper.HOME_PATH), next.component?.className)
        // The home screen is opened on position 0; the default of -1 would show the extra was
        // missing.
        assertEquals(0, next.getIntExtra(ActivityHelper.KEY_MAIN_POSITION, -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun codeMustHaveSixCharactersAndBeRight() {
        // The first click has only 5 characters, so the screen refuses it before any code is sent.
        val (activity, b) = open(NEW_PHONE, register = true)
        b.verifyEdit.setText("12345")
        b.tvPhone.performClick()
        idle()
        assertEquals(activity.getString(R.string.error_verify_code), latestToast())

        sendCode(b, NEW_PHONE)
        val right = server.lastSmsCode(NEW_PHONE)
        // Picks a six-character code that differs from the one sent: 000000, or 111111 when the
        // real code is 000000.
        b.verifyEdit.setText(if (right == "000000") "111111" else "000000")
        clickAgain(b.tvPhone)
        waitFor { latestToast() == "Verification code is incorrect" }
        assertEquals("", sessionMid())
        // A wrong code neither saves a session nor creates the user at the server.
        assertEquals(null, server.user(NEW_PHONE))
    }

    @Test
    fun invitationCodeBindsTheInviter() {
        val inviter = StandIn.login(OTHER_PHONE, inApp = false, password = "1234")
        // The inviter's code is read from the server's record for OTHER_PHONE.
        val inviteCode = server.user(OTHER_PHONE).inviteCode
        val (_, b) = open(NEW_PHONE, register = true)
        assertEquals(View.VISIBLE, (b.passwordEdit.parent as View).visibility)

        sendCode(b, NEW_PHONE)
        b.verifyEdit.setText(server.lastSmsCode(NEW_PHONE))
        b.passwordEdit.setText(inviteCode) // et_invitation_code
        b.tvPhone.performClick()

        waitFor { sessionMid().isNotEmpty() }
        assertNotEquals(inviter.mid, sessionMid())
        // The new user is a separate account, and the server records the invitation code it
        // registered with.
        assertEquals(inviteCode, server.user(NEW_PHONE).invitedBy)
    }

    /** After three sends in ten minutes the server asks for the picture code (500000204). */
    @Test
    fun pictureCodeIsAskedForAndChecked() {
        // Three sends for NEW_PHONE go straight to the server before the screen opens, so the
        // screen's first send is the one the server answers with the picture-code request.
        repeat(3) { StandIn.envelope("verifySmsCode", mapOf("mobile" to NEW_PHONE)) }
        val (activity, b) = open(NEW_PHONE, register = true)
        assertEquals(View.GONE, b.settingLayout.visibility)

        b.tvConfirm.performClick()
        // The answer both shows the picture row and leaves a picture code stored at the server for
        // the number.
        waitFor { b.settingLayout.visibility == View.VISIBLE && server.lastCaptcha(NEW_PHONE) != null }
        assertEquals("Please verify the graphic verification code", latestToast())
        val sentBefore = server.lastSmsCode(NEW_PHONE)

        // With the picture row shown, the picture code must have 4 characters.
        b.phoneEdit.setText("AB")
        // AB has 2 characters, so the send stops on the screen with the set_captcha tip.
        clickAgain(b.tvConfirm)
        assertEquals(activity.getString(R.string.set_captcha), latestToast())

        b.phoneEdit.setText(server.lastCaptcha(NEW_PHONE))
        clickAgain(b.tvConfirm)
        // With the right picture code the server sends a new SMS code, and the picture row is
        // hidden again.
        waitFor { server.lastSmsCode(NEW_PHONE) != sentBefore }
        waitFor { b.settingLayout.visibility == View.GONE }
    }
}
