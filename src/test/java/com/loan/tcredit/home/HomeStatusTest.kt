package com.loan.tcredit.home

import android.view.View
import android.widget.TextView
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/**
 * The home page shows the customer's loan as the server has it: no order (apply), an order
 * under review, one waiting for repayment (amount due); a refused one names when to try again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStatusTest {

    @After
    fun end() = HomeStart.end()

    @Test
    fun customerWithoutAnOrderIsOfferedALoan() {
        val start = HomeStart("8031230011")
        start.startHome()
        // Passes only when ll_product shows and both ll_apply and ll_reject are hidden; the apply
        // button is checked after that.
        start.awaitPanel(R.id.ll_product)
        assertTrue("apply button", start.view<View>(R.id.tv_action).isShown)
    }

    @Test
    fun orderUnderReviewIsShownAsSuch() {
        val start = HomeStart("8031230013")
        StandIn.completeProfile()
        StandIn.applyLoan()
        start.startHome()
        // An order that is neither approved nor refused appears on the order-status panel
        // (ll_reject), which carries the under-review tip.
        start.awaitPanel(R.id.ll_reject)
        assertEquals(start.app.getString(R.string.loan_under_review_tips), start.view<TextView>(R.id.tv_loan_tips).text.toString())
    }

    @Test
    fun orderToRepayShowsTheAmountDue() {
        val start = HomeStart("8031230014")
        StandIn.completeProfile()
        start.server.approveOrder(StandIn.applyLoan())
        start.startHome()
        start.awaitPanel(R.id.ll_apply)
        // amountDue comes back as a string and is compared after MoneyFormatter.format with true
        // as its second argument, so the check tracks both the server's figure and the app's
        // formatting.
        val due = StandIn.post("product/V3/origin").asJsonObject.getAsJsonObject("mainOrderInfo").get("amountDue").asString
        assertEquals(MoneyFormatter.format(due, true), start.view<TextView>(R.id.tv_repayment_amount).text.toString())
    }

    @Test
    fun refusedOrderNamesWhenToApplyAgain() {
        val start = HomeStart("8031230012")
        StandIn.completeProfile()
        start.server.rejectOrder(StandIn.applyLoan(), "Low credit score")
        start.startHome()
        start.awaitPanel(R.id.ll_reject)

        // The retry date comes from blackInfo.blackExpiredTime; the tip only has to contain it, so
        // the wording around it may change.
        val retryDate = StandIn.post("product/V3/origin").asJsonObject.getAsJsonObject("blackInfo").get("blackExpiredTime").asString
        val tips = start.view<TextView>(R.id.tv_loan_tips).text.toString()
        assertTrue(tips, tips.contains(retryDate))
        assertFalse("no apply-again before that date", start.view<View>(R.id.btn_apply_again).isShown)
    }
}
