/*
 * Tests LoginByVerificationCodeActivity, where the phone number, the code request and the login
 * share one PhonePasswordBindingBase screen. One test logs a new number in with the code the
 * server sent. The other breaks each local check in turn and confirms no code was ever requested.
 */
package com.loan.tcredit.login

import app.login.binding.PhonePasswordBindingBase
import com.fenvirex.dompet.login.ui.LoginByVerificationCodeActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone number and SMS code on one screen. */
@RunWith(RobolectricTestRunner::class)
class LoginByVerificationCodeTest : LoginTestSupport() {

    private fun open(): Pair<LoginByVerificationCodeActivity, PhonePasswordBindingBase> =
        openBound(LoginByVerificationCodeActivity::class.java, R.id.tv_confirm)

    @Test
    fun phoneAndCodeLogIn() {
        val (_, b) = open()
        // The number is typed as 234 followed by its 10 digits, yet the server files the code
        // under NEW_PHONE, the form that starts with 0.
        b.etPhone.setText("234$NEW_PHONE_DIGITS")
        b.getCodeButton.performClick()
        waitFor { server.lastSmsCode(NEW_PHONE) != null && !b.getCodeButton.isClickable }

        b.passwordEdit.setText(server.lastSmsCode(NEW_PHONE))
        b.agreeCheckBox.isChecked = true
        b.loginButton.performClick()

        val next = waitForStarted()
        assertEquals(destinationOf("/loan/GetPermissionActivity"), next.component?.className)
        assertEquals(server.user(NEW_PHONE).mid, sessionMid())
        // The session keeps the number as its 10 digits.
        assertEquals(NEW_PHONE_DIGITS, loginPhone())
    }

    @Test
    fun phoneCodeAndAgreementAreChecked() {
        val (activity, b) = open()
        // 12345 is too short for a phone number, so the code request stops at the phone tip.
        b.etPhone.setText("12345")
        b.getCodeButton.performClick()
        assertEquals(activity.getString(R.string.login_phone_tip), latestToast())

        b.etPhone.setText(NEW_PHONE)
        // A 3-character code is refused on the screen with the code error.
        b.passwordEdit.setText("123")
        b.loginButton.performClick()
        assertEquals(activity.getString(R.string.error_verify_code), latestToast())

        b.passwordEdit.setText("123456")
        b.agreeCheckBox.isChecked = false
        clickAgain(b.loginButton)
        assertEquals(activity.getString(R.string.login_agree_agreement), latestToast())
        // No click got past the screen's checks, so the server stored no code for the number.
        assertNull(server.lastSmsCode(NEW_PHONE))
    }
}
