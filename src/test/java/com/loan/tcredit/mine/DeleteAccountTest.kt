/*
 * Tests the delete-account screen opened from the mine tab. The first test deletes the account,
 * reopens the screen to see the pending state and cancels, reading the server's deletionStatus
 * after each step. The other two build a loan that blocks deletion and check the dialog the screen
 * shows instead. Each step confirms through latestDialog and waits with idleUntil for the server's
 * answer.
 */
package com.loan.tcredit.mine

import android.view.View
import android.widget.TextView
import com.fenvirex.dompet.mine.ui.DeleteAccountAc
import com.lanvaza.vn.commonres.utils.DateUtils
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Delete the account from the mine tab, see the pending view, cancel the deletion. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : MineTestBase() {

    @Test
    fun deleteThenCancelDeletion() {
        val login = StandIn.login("08031110003")
        val home = openMineTab()

        val form = tapAndFollow(home, R.id.ll_delete)
        assertTrue(form is DeleteAccountAc)
        // The delete and cancel layouts are set only after the server answers, so the test waits
        // for the delete layout to show.
        idleUntil { form.findViewById<View>(R.id.layout_delete)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, form.findViewById<View>(R.id.layout_cancel_delete)!!.visibility)

        form.findViewById<View>(R.id.tv_delete)!!.performClick()
        idle()
        latestDialog().findViewById<View>(R.id.ok)!!.performClick()
        idleUntil { form.isFinishing }
        // After the dialog is confirmed the server holds status 0 and the form finishes.
        assertEquals("0", server.user(login.phone).deletionStatus)

        // Coming back shows the pending deletion with its date.
        val pending = tapAndFollow(home, R.id.ll_delete)
        // Reopening from the same home screen shows the cancel layout instead, with a non-empty
        // deletion time.
        idleUntil { pending.findViewById<View>(R.id.layout_cancel_delete)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, pending.findViewById<View>(R.id.layout_delete)!!.visibility)
        assertTrue(text(pending, R.id.tv_delete_time).isNotEmpty())

        pending.findViewById<View>(R.id.tv_cancel_delete)!!.performClick()
        idle()
        latestDialog().findViewById<View>(R.id.ok)!!.performClick()
        idleUntil { pending.isFinishing }
        // Cancelling the deletion leaves status 2 at the server.
        assertEquals("2", server.user(login.phone).deletionStatus)
    }

    @Test
    fun unsettledLoanRefusesDeletion() {
        val login = StandIn.login("08031110013")
        StandIn.completeProfile("22100000013")
        // completeProfile then applyLoan creates an order, and approving it leaves a loan that is
        // not settled.
        val bizId = StandIn.applyLoan()
        server.approveOrder(bizId)

        val form = tapAndFollow(openMineTab(), R.id.ll_delete)
        idleUntil { form.findViewById<View>(R.id.layout_delete)!!.visibility == View.VISIBLE }
        form.findViewById<View>(R.id.tv_delete)!!.performClick()
        idle()
        // admission "1": the single-button error dialog, no request.
        val dialog = latestDialog()
        // Only the single OK button is checked visible; clicking it closes the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_single_ok)!!.visibility)
        dialog.findViewById<View>(R.id.tv_single_ok)!!.performClick()
        idle()
        // The status stays empty, as it was before any deletion request.
        assertEquals("", server.user(login.phone).deletionStatus)
    }

    @Test
    fun loanUnderReviewRefusesDeletionUntilTheReviewEnds() {
        // The review lasts three days, 3 × 86400 = 259200 seconds, so the order is still under
        // review when the screen asks.
        server.reviewDelaySeconds = 3 * 86400L
        StandIn.login("08031110023")
        StandIn.completeProfile("22100000023")
        val bizId = StandIn.applyLoan()

        val form = tapAndFollow(openMineTab(), R.id.ll_delete)
        idleUntil { form.findViewById<View>(R.id.layout_delete)!!.visibility == View.VISIBLE }
        form.findViewById<View>(R.id.tv_delete)!!.performClick()
        idle()
        // isInterrupt "1": try again after the day the review ends
        val date = DateUtils.formatDateMillis(server.order(bizId).reviewAt)
        // The expected text fills delete_account_error2 with the order's reviewAt, formatted by
        // DateUtils.formatDateMillis.
        assertEquals(app.getString(R.string.delete_account_error2, date),
            latestDialog().findViewById<TextView>(R.id.content)!!.text.toString())
    }
}
