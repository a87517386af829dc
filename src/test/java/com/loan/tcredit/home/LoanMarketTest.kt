package com.loan.tcredit.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvirex.dompet.loan.ui.LoanOrderActivity
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.loan.tcredit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/**
 * The home lists the partners' loans; applying for one pre-checks it with the server, which
 * signs the customer up with the partner and lets the order go on, on a confirm page headed by the
 * partner; a customer who has not filled in their information is told so.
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
        StandIn.completeProfile()
        tapFirstProduct(start)
        start.idleUntil { start.server.user(start.phone).superLogins.isNotEmpty() }
        start.assertOpened("/loan/LoanOrderActivity")
        // The confirm page for the partner's loan shows the partner's header.
        val confirm = Robolectric.buildActivity(LoanOrderActivity::class.java,
            Intent().putExtra("loan_super_product", true)).setup().get()
        assertTrue(confirm.findViewById<View>(R.id.order_header)!!.isShown)
        val partner = SuperProductCache.getSuperProductData().appName
        assertTrue(!partner.isNullOrEmpty())
        assertEquals(partner, confirm.findViewById<TextView>(R.id.tv_order_app_name)!!.text.toString())
    }

    @Test
    fun customerWithoutInformationIsToldToCompleteIt() {
        val start = HomeStart("8031230042")
        tapFirstProduct(start)
        start.idleUntil { HomeStart.dialogTexts().contains("Please complete your information first") }
    }
}
