/*
 * Drives LoginAndRegisterActivity in register mode and in password-login mode against the server
 * set up by LoginTestSupport. Each test puts the phone in UserSession2.loginPhone and opens the
 * screen through the local open, which passes the mode as the key_login_or_register extra. It then
 * fills fields of RegisterBaseBinding, clicks the submit view and checks the toasts, the next
 * started screen and the saved session MID. passwordWorks then asks the server whether the
 * password works. Local validation failures show a toast at once and leave the server without a
 * user.
 */
package com.loan.tcredit.login

import android.content.Intent
import android.view.View
import app.login.binding.RegisterBaseBinding
import app.prefs.UserSession2
import com.fenvirex.dompet.login.ui.LoginAndRegisterActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Password login and registration (LoginAndRegisterActivity). */
@RunWith(RobolectricTestRunner::class)
class LoginAndRegisterTest : LoginTestSupport() {

    /**
     * The phone goes into UserSession2.loginPhone before openBound creates the activity, so it is
     * in place when the screen starts; register selects the mode through the intent extra, and the
     * binding is found through tv_confirm.
     */
    private fun open(phone: String, register: Boolean): Pair<LoginAndRegisterActivity, RegisterBaseBinding> {
        UserSession2.loginPhone = phone
        return openBound(LoginAndRegisterActivity::class.java, R.id.tv_confirm,
            Intent(app, LoginAndRegisterActivity::class.java).putExtra("key_login_or_register", register))
    }

    // In this binding: loginTitle = tv_verify_code (send code), captchaEdit = et_verify_code,
    // phoneEdit = edit_reset_password (the new password), verifyCodeEdit = et_pwd (login password),
    // checkBox = the agreement, areaCodeText = tv_confirm (submit), confirmText = forgot password.

    @Test
    fun registerWithCodeAndPassword() {
        val (_, b) = open(NEW_PHONE, register = true)
        assertEquals(View.VISIBLE, b.verifyLayout.visibility)
        b.loginTitle.performClick()
        // Waits until the server holds a code and the send view is no longer clickable, so the
        // countdown has started before the real code is typed into captchaEdit.
        waitFor { server.lastSmsCode(NEW_PHONE) != null && !b.loginTitle.isClickable }

        b.captchaEdit.setText(server.lastSmsCode(NEW_PHONE))
        b.phoneEdit.setText("4321")
        b.checkBox.isChecked = true
        // With the real code, a 4-digit password and the agreement ticked, submitting registers
        // the user and opens the permission screen.
        b.areaCodeText.performClick()

        val next = waitForStarted()
        assertEquals(destinationOf("/loan/GetPermissionActivity"), next.component?.className)
        assertTrue(next.getBooleanExtra("KEY_IS_REGISTER_PAGE ", false))
        // The session holds the MID the server gave the new user, and the chosen password now logs
        // in at the server.
        assertEquals(server.user(NEW_PHONE).mid, sessionMid())
        assertTrue(passwordWorks(NEW_PHONE, "4321"))
    }

    @Test
    fun registerChecksCodePasswordAndAgreement() {
        // Each click breaks one rule while the others hold: first a 5-character code, then a
        // 5-digit password, then an unticked agreement.
        val (activity, b) = open(NEW_PHONE, register = true)
        b.captchaEdit.setText("12345")
        b.phoneEdit.setText("4321")
        b.checkBox.isChecked = true
        b.areaCodeText.performClick()
        assertEquals(activity.getString(R.string.error_verify_code), latestToast())

        b.captchaEdit.setText("123456")
        b.phoneEdit.setText("43210")
        // The submit view is debounced, so clickAgain waits over 300 ms before clicking or the
        // click would be dropped.
        clickAgain(b.areaCodeText)
        // the hint names the rule the screen and the server apply
        assertEquals("Please enter your 4-digit password", latestToast())

        b.phoneEdit.setText("4321")
        b.checkBox.isChecked = false
        clickAgain(b.areaCodeText)
        assertEquals(activity.getString(R.string.login_agree_agreement), latestToast())
        // None of the three clicks passed the screen's checks, so the server never created the
        // user.
        assertNull(server.user(NEW_PHONE))
    }

    @Test
    fun loginWithPassword() {
        // Creates the user at the server with password 1234 and keeps its MID for the last check.
        val mid = StandIn.login(NEW_PHONE, inApp = false, password = "1234").mid
        val (activity, b) = open(NEW_PHONE, register = false)
        // In login mode the code row is hidden and the agreement row is shown.
        assertEquals(View.GONE, b.verifyLayout.visibility)
        assertEquals(View.VISIBLE, b.privacyLayout.visibility)

        // Submitting with an empty password stops on the screen with the password tip.
        b.areaCodeText.performClick()
        assertEquals(activity.getString(R.string.login_password_tips), latestToast())

        b.verifyCodeEdit.setText("9999")
        clickAgain(b.areaCodeText)
        // A wrong password reaches the server, its error text comes back as a toast, and no
        // session is saved.
        waitFor { latestToast() == "Incorrect password" }
        assertEquals("", sessionMid())

        b.verifyCodeEdit.setText("1234")
        clickAgain(b.areaCodeText)
        val next = waitForStarted()
        assertEquals(destinationOf("/loan/GetPermissionActivity"), next.component?.className)
        assertEquals(mid, sessionMid())
    }

    @Test
    fun forgotPasswordLinkOpensTheResetScreen() {
        val (_, b) = open(NEW_PHONE, register = false)
        // In this binding confirmText is the forgot-password link, which opens the reset screen.
        b.confirmText.performClick()
        val next = waitForStarted()
        assertEquals(destinationOf("/login/ForgetPasswordActivity"), next.component?.className)
    }
}
