package com.loan.tcredit.home

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.loan.tcredit.webmsg.StandIn

/**
 * Money paid beyond a loan's due shows a Refund button on the home; applying changes the
 * server's refund status, and a second tap only says the refund is being processed.
 */
@RunWith(RobolectricTestRunner::class)
class RefundTest {

    @After
    fun end() = HomeStart.end()

    @Test
    fun overpaidCustomerAppliesForTheRefund() {
        val start = HomeStart("8031230031")
        StandIn.completeProfile()
        start.repaidLoan(overpaid = 700)
        val home = start.startHome()
        val refund = start.view<View>(R.id.btn_refund)
        start.idleUntil { start.page.refundStatus == "0" }
        assertTrue("the refund button is on screen", refund.isShown)

        refund.performClick()
        start.idleUntil { start.server.user(start.phone).refundStatus == "1" }
        start.idleUntil { ShadowToast.getTextOfLatestToast() == "Refund application is processed." }
        start.idleUntil { start.page.refundStatus == "1" }
        // The button ignores taps that follow one another too closely.
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        refund.performClick()
        val shown = runCatching { start.idleUntil { HomeStart.dialogTexts().contains("Refund application is processed, please pay attention") } }
        assertTrue("dialogs: ${HomeStart.dialogTexts()} / ${org.robolectric.shadows.ShadowDialog.getShownDialogs()}; toast: ${ShadowToast.getTextOfLatestToast()}; " +
            "status ${start.page.refundStatus}; calls ${start.server.requestLog().takeLast(5)}", shown.isSuccess)
        assertEquals("1", start.server.user(start.phone).refundStatus)
    }
}
