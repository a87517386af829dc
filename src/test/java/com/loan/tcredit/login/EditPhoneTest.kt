package com.loan.tcredit.login

import app.login.binding.InputNumBinding
import com.fenvirex.dompet.login.ui.EditPhoneActivity
import com.fenvirex.dompet.login.ui.LoginInputCodeActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** The phone number decides between the code screen's register and login modes. */
@RunWith(RobolectricTestRunner::class)
class EditPhoneTest : LoginTestSupport() {

    private fun openEditPhone(): Pair<EditPhoneActivity, InputNumBinding> =
        openBound(EditPhoneActivity::class.java, R.id.tv_stage_title)

    @Test
    fun newNumberOpensTheCodeScreenInRegisterMode() {
        val (_, b) = openEditPhone()
        b.phoneEdit.setText(NEW_PHONE)
        b.agreeCheckBox.isChecked = true
        b.confirmText.performClick()

        val next = waitForStarted()

        assertEquals(LoginInputCodeActivity::class.java.name, next.component?.className)
        // The default here is false, so a missing extra fails instead of passing as register mode.
        assertTrue(next.getBooleanExtra("key_login_or_register", false))
        assertEquals(NEW_PHONE, loginPhone())
    }

    @Test
    fun knownNumberOpensTheCodeScreenInLoginMode() {
        StandIn.login(NEW_PHONE, inApp = false, password = "1234")
        val (_, b) = openEditPhone()
        b.phoneEdit.setText(NEW_PHONE)
        b.agreeCheckBox.isChecked = true
        b.confirmText.performClick()

        val next = waitForStarted()

        // The default here is true, so a missing extra fails instead of passing as login mode.
        assertEquals(false, next.getBooleanExtra("key_login_or_register", true))
    }

    @Test
    fun badNumberAndUncheckedAgreementAreRefused() {
        val (_, b) = openEditPhone()
        // Too short to be a phone number, so the agreement being ticked does not matter and the
        // number toast is shown.
        b.phoneEdit.setText("0803123")
        b.agreeCheckBox.isChecked = true
        b.confirmText.performClick()
        idle()
        assertEquals("Please input valid mobile phone number", latestToast())

        // 13 characters, but "234" then "0" leave 9 digits.
        b.phoneEdit.setText("2340803123456")
        clickAgain(b.confirmText)
        assertEquals("Please input valid mobile phone number", latestToast())

        b.phoneEdit.setText("2348031234567")
        // A valid number with the box cleared isolates the agreement check and its own toast.
        b.agreeCheckBox.isChecked = false
        clickAgain(b.confirmText)
        assertEquals("Please agree to the agreement", latestToast())
        // Sleeps and idles so any delayed start from the last tap has run before checking that no
        // screen was opened.
        Thread.sleep(200)
        idle()
        assertNull("no screen opened", nextStarted())
    }
}
