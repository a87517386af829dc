package com.loan.tcredit.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.loan.tcredit.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * N10: the home lists the partners' loans; applying for one pre-checks it with the server, which
 * signs the customer up with the partner and lets the order go on; a customer who has not filled
 * in their information is told so.
 */
@RunWith(RobolectricTestRunner::class)
class LoanMarketTest {

    @After
    fun end() = HomeStart.end()

    private fun tapFirstProduct(start: HomeStart) {
        start.grantPermissions()
        val home = start.startHome()
        val list = start.view<RecyclerView>(R.id.super_rv)
        start.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && start.view<View>(R.id.super_rl_loan).isShown }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        start.startedScreens()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun applyingForAPartnerLoanPreChecksAndGoesOn() {
        val start = HomeStart("8031230041")
        start.completeProfile()
        tapFirstProduct(start)
        start.idleUntil { start.server.user(start.phone).superLogins.isNotEmpty() }
        start.assertOpened("/loan/LoanOrderActivity")
    }

    @Test
    fun customerWithoutInformationIsToldToCompleteIt() {
        val start = HomeStart("8031230042")
        tapFirstProduct(start)
        start.idleUntil { HomeStart.dialogTexts().contains("Please complete your information first") }
    }
}
