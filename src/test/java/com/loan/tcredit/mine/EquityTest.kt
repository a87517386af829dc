package com.loan.tcredit.mine

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.EquityApi
import app.prefs.UserSession
import com.fenvirex.dompet.mine.ui.EquityActivity
import com.loan.tcredit.R
import com.lorririx.framworklib.usecase.LoanBenefitUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.ServiceCreator
import com.loan.tcredit.webmsg.StandIn

/** A bought loan benefit shows on the mine tab; its rules dialog applies for the refund. */
@RunWith(RobolectricTestRunner::class)
class EquityTest : MineTestBase() {

    @Test
    fun refundOfABoughtBenefit() {
        val login = StandIn.login("08031110018")
        StandIn.completeProfile("22100000018")
        val bizId = StandIn.applyLoan()
        server.rejectOrder(bizId, "Test refusal")
        // The package offered on refusal is bought on its web page (outside the app).
        val equity = server.user(login.phone).equities[0]
        equity.status = "1"
        equity.effectiveTime = server.now() - 1000
        equity.expireTime = server.now() + 30L * 24 * 3600 * 1000

        // The home page loads the benefit into the session, as the loan tab does.
        LoanBenefitUseCase(ServiceCreator.create(EquityApi::class.java)).fetchDenyLoanBenefit(null)
        idleUntil { UserSession.getInstance().appConfig != null }

        val home = openMineTab()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.mine_equity_vip)!!.visibility)
        val screen: Activity = tapAndFollow(home, R.id.mine_equity_vip)
        assertTrue(screen is EquityActivity)
        idleUntil { text(screen, R.id.tv_expire_date).isNotEmpty() }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_refund_status)!!.visibility)

        screen.findViewById<View>(R.id.equity_btn_rule)!!.performClick()
        idle()
        val rules = latestDialog() as AlertDialog
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { server.user(login.phone).equities[0].refundStatus == 1 }
        idleUntil { screen.findViewById<View>(R.id.tv_refund_status)!!.visibility == View.VISIBLE }
        assertEquals("Refunding", text(screen, R.id.tv_refund_status))
    }
}
