/*
 * Tests ForgetPasswordActivity and ChangePasswordActivity against the server. Both screens need an
 * SMS code sent first. They reject bad input with local toasts before any request. On success they
 * finish with a toast, and passwordWorks confirms the server now takes the new password.
 */
package com.loan.tcredit.login

import app.login.binding.ChangePhoneBaseBinding
import app.login.binding.ResetPasswordBindingBase
import app.prefs.UserSession2
import com.fenvirex.dompet.login.ui.ChangePasswordActivity
import com.fenvirex.dompet.login.ui.ForgetPasswordActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Forgot password and change password. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest : LoginTestSupport() {

    @Test
    fun forgotPasswordResetsIt() {
        // The user exists with password 1234, and loginPhone holds the number the reset screen
        // shows in tvPhone.
        StandIn.login(NEW_PHONE, inApp = false, password = "1234")
        UserSession2.loginPhone = NEW_PHONE
        val activity = open(ForgetPasswordActivity::class.java)
        idle()
        val b: ResetPasswordBindingBase = bindingOf(activity, R.id.tv_confirm)
        assertEquals(NEW_PHONE, b.tvPhone.text.toString())

        // tvConfirm is tv_verify_code (send), tvCaptcha tv_confirm (submit), passwordEdit the code,
        // phoneEdit the new password.
        b.tvConfirm.performClick()
        // Waits for the stored code and an unclickable send view, so the countdown has begun.
        waitFor { server.lastSmsCode(NEW_PHONE) != null && !b.tvConfirm.isClickable }
        // A 5-character code is refused on the screen even with a valid 4-digit password.
        b.passwordEdit.setText("12345")
        b.phoneEdit.setText("5678")
        b.tvCaptcha.performClick()
        assertEquals(activity.getString(R.string.error_verify_code), latestToast())

        b.passwordEdit.setText(server.lastSmsCode(NEW_PHONE))
        // With the real code, a 3-digit password is refused with the new-password tip.
        b.phoneEdit.setText("567")
        clickAgain(b.tvCaptcha)
        assertEquals(activity.getString(R.string.login_new_password_tips), latestToast())

        b.phoneEdit.setText("5678")
        clickAgain(b.tvCaptcha)
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.login_password_reset_success), latestToast())
        // The reset replaces the old password: 5678 now logs in and 1234 no longer does.
        assertTrue(passwordWorks(NEW_PHONE, "5678"))
        assertFalse(passwordWorks(NEW_PHONE, "1234"))
    }

    @Test
    fun changePasswordNeedsTheOldOne() {
        // Logs the user in with password 1234 before the change screen opens.
        StandIn.login(NEW_PHONE, password = "1234")
        val activity = open(ChangePasswordActivity::class.java)
        idle()
        val b: ChangePhoneBaseBinding = bindingOf(activity, R.id.tv_confirm)

        // confirmText is tv_verify_code (send), tipText tv_confirm (submit), phoneEdit the new
        // password.
        b.tipText.performClick()
        // Submitting with nothing filled stops first at the old-password tip.
        assertEquals(activity.getString(R.string.login_old_password_tips), latestToast())

        b.confirmText.performClick()
        waitFor { server.lastSmsCode(NEW_PHONE) != null && !b.confirmText.isClickable }
        b.oldPasswordEdit.setText("9999")
        b.verifyCodeEdit.setText(server.lastSmsCode(NEW_PHONE))
        b.phoneEdit.setText("5678")
        clickAgain(b.tipText)
        // A wrong old password reaches the server, which refuses it with this text.
        waitFor { latestToast() == "The old password is incorrect" }

        b.oldPasswordEdit.setText("1234")
        clickAgain(b.tipText)
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.login_password_changed), latestToast())
        // With the right old password the change goes through and the server takes 5678.
        assertTrue(passwordWorks(NEW_PHONE, "5678"))
    }
}
