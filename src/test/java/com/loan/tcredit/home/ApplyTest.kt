package com.loan.tcredit.home

import android.view.View
import com.loan.tcredit.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/**
 * A returning customer's Apply, and a first-time customer's after the four steps, makes a
 * temporary order on the server, whose risk status names the next screen: "pass" the loan
 * confirmation, "reject" (a blacklisted BVN) back to the home.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyTest {

    @After
    fun end() = HomeStart.end()

    /** Apply on the home: a returning customer (doubleLoan 1), else one who has just done the four steps. */
    private fun applyOnHome(start: HomeStart, returning: Boolean = true) {
        StandIn.completeProfile()
        if (returning) start.repaidLoan(overpaid = 0)
        else StandIn.post("customer/renewMemInfo", mapOf("nowAddress" to "Ikeja,12 Allen Avenue", "companyName" to "Obi Traders"))
        start.grantPermissions()
        val home = start.startHome()
        start.idleUntil { start.view<View>(R.id.tv_action).isShown }
        // The home has read the summary (its step) once it asks for the coupons.
        start.idleUntil { start.server.requestLog().any { it.contains("listMyCoupons") } }
        start.startedScreens()
        start.view<View>(R.id.tv_action).performClick()
        start.idleUntil { start.server.user(start.phone).liveness.keys.any { it.startsWith("TMP") } }
    }

    @Test
    fun applyMakesATemporaryOrderAndOpensTheLoanConfirmation() {
        val start = HomeStart("8031230021")
        applyOnHome(start)
        start.assertOpened("/loan/LoanOrderActivity")
    }

    @Test
    fun firstLoanAfterTheStepsMakesATemporaryOrderAndOpensTheLoanConfirmation() {
        val start = HomeStart("8031230023")
        applyOnHome(start, returning = false)
        start.assertOpened("/loan/LoanOrderActivity")
    }

    @Test
    fun rejectedRiskGoesBackToTheHome() {
        val start = HomeStart("8031230022")
        start.server.blacklistBvn("22" + start.phone.takeLast(9))
        applyOnHome(start)
        start.assertOpened("/app/CreditActivity")
    }
}
