/*
 * Drives CreditIncreaseActivity under Robolectric against LoanServer, from a logged-in customer
 * with a completed profile who takes one 7-day loan. The server approves that loan and receives
 * the full repayment before the screen is started. The test then waits for the screen's
 * asynchronous loads with StandIn.idleUntil, checks the increase on offer and takes it. Last, it
 * checks both the coupon the server stored and the screen's changed state.
 */
package com.loan.tcredit.order

import android.view.View
import com.fenvirex.dompet.mine.ui.CreditIncreaseActivity
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.loan.tcredit.R
import com.loan.tcredit.order.OrderTestSupport.Companion.click
import com.loan.tcredit.webmsg.StandIn
import com.loan.tcredit.webmsg.StandIn.idleUntil
import com.loan.tcredit.order.OrderTestSupport.Companion.string
import com.loan.tcredit.order.OrderTestSupport.Companion.text
import com.loan.tcredit.order.OrderTestSupport.Companion.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LoanServer

/**
 * A customer who repaid a loan opens the credit increase screen, sees the increase on offer
 * and takes it; the server then holds the credit-increase coupon.
 */
@RunWith(RobolectricTestRunner::class)
class CreditIncreaseTest {

    /**
     * Set anew in setUp for each test; the test reads its orders and users back to check what the
     * screen did.
     */
    private lateinit var server: LoanServer

    @Before
    fun setUp() {
        server = OrderTestSupport.startServer()
    }

    @After
    fun tearDown() {
        // JUnit runs this after each test, including one that fails, so a failed run still stops
        // StandIn.
        StandIn.stop()
    }

    @Test
    fun repeatCustomerTakesTheCreditIncrease() {
        val phone = "08031230018"
        StandIn.login(phone)
        StandIn.completeProfile("22100000018")
        // One loan of 5,000 over 7 days, disbursed and repaid (5,000 + 7 days at 0.5%).
        val order = StandIn.applyLoan("D7", "5000")
        server.approveOrder(order)
        // 5,000 × 0.5% × 7 days = 175, so 5175 is the whole amount owed, which is why the order
        // can read NORMAL next.
        server.transfer(order, "5175")
        assertEquals("NORMAL", server.order(order).status)

        val screen = Robolectric.buildActivity(CreditIncreaseActivity::class.java).setup().get()
        // The offer loads asynchronously, and the gain button turning visible marks that it has
        // arrived, so the text check below does not race the load.
        idleUntil { screen.findViewById<View>(R.id.btn_credit_increase_gain)!!.visibility == View.VISIBLE }
        assertEquals(string(R.string.order_credit_increase_offer, MoneyFormatter.format("1500")),
            text(screen, R.id.tv_credit_increase_offer))

        click(screen, R.id.btn_credit_increase_gain)
        idleUntil { toast() == string(R.string.order_credit_increase_done) }
        // single fails on zero coupons or on more than one raise_credit coupon, so this also
        // proves the increase was granted exactly once.
        val coupon = server.user(phone).coupons.single { it.typeCode == "raise_credit" }
        assertEquals("1500", coupon.worth)
        // Taken once: the offer is gone and the held increase shows.
        val held = string(R.string.order_credit_increase_limit, MoneyFormatter.format("1500"))
        idleUntil {
            screen.findViewById<View>(R.id.btn_credit_increase_gain)!!.visibility == View.GONE &&
                text(screen, R.id.tv_credit_increase_limit) == held
        }
        assertTrue(server.user(phone).gainedCouponKeys.contains("CREDIT_INCREASE"))
    }
}
