/*
 * Checks the historical orders list and the order detail screen for three server states: no order,
 * an approved order paid in part, and one paid in full. Each state is prepared through StandIn and
 * the server's own hooks before the list opens. Each test opens the list from the mine tab and
 * waits for the adapter to fill. It then follows a row's Details into OrderDetailActivity.
 */
package com.loan.tcredit.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvirex.dompet.mine.ui.OrderDetailActivity
import com.fenvirex.dompet.ui.HistoricalOrdersActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** The orders list and the order detail (pending with plan and paid tabs; repaid). */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : MineTestBase() {

    private fun openOrders(): Activity {
        val orders = tapAndFollow(openMineTab(), R.id.rl_history_bill)
        assertTrue(orders is HistoricalOrdersActivity)
        return orders
    }

    /**
     * Measures and lays out the list at 1080 by 1920 on every call, so rows bound after new data
     * arrive exist. That is why it is called afresh inside each idleUntil.
     */
    private fun rows(screen: Activity): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun noOrdersShowsEmptyView() {
        StandIn.login("08031110004")
        val orders = openOrders()
        // With no orders the empty view turns visible; if it never does, the wait fails the test
        // after its timeout.
        idleUntil { orders.findViewById<View>(R.id.empty_view)!!.visibility == View.VISIBLE }
    }

    @Test
    fun pendingOrderListedAndDetailed() {
        StandIn.login("08031110005")
        StandIn.completeProfile("22100000005")
        val bizId = StandIn.applyLoan()
        // The order is approved directly on the server before the app opens the list.
        server.approveOrder(bizId)
        server.transfer(bizId, "100") // part-paid, not yet due

        val orders = openOrders()
        // Exactly one row: the order just applied for.
        idleUntil { rows(orders).adapter?.itemCount == 1 }
        val row = rows(orders).findViewHolderForAdapterPosition(0)!!.itemView
        val amount = row.findViewById<android.widget.TextView>(R.id.tv_lend_amount)!!.text.toString()
        assertTrue(amount, amount.isNotEmpty())
        assertEquals(app.getString(R.string.order_status_notrepaid),
            row.findViewById<android.widget.TextView>(R.id.tv_status)!!.text.toString())

        row.findViewById<View>(R.id.tv_details)!!.performClick()
        val detail = follow(orders)
        assertTrue(detail is OrderDetailActivity)
        // The label is waited for instead of read at once, since findViewById gives null until it
        // exists.
        idleUntil { detail.findViewById<View>(R.id.status_label) != null }
        assertEquals(app.getString(R.string.loan_history_outstanding_balance), text(detail, R.id.status_label))
        assertTrue(text(detail, R.id.amount_view).isNotEmpty())
        val tabs = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        // Two tabs, the plan tab and the paid tab.
        assertEquals(2, tabs.tabCount)
    }

    @Test
    fun repaidOrderShowsItsRecords() {
        StandIn.login("08031110006")
        StandIn.completeProfile("22100000006")
        val bizId = StandIn.applyLoan()
        server.approveOrder(bizId)
        // The amount due is read from the server's repay detail and transferred in full. The
        // server must then report the order's status as NORMAL.
        val due = StandIn.post("getRepayDetail", mapOf("bizId" to bizId)).asJsonObject
            .getAsJsonObject("summaryInfo").get("amountDue").asString
        server.transfer(bizId, due)
        assertEquals("NORMAL", server.order(bizId).status)

        val orders = openOrders()
        idleUntil { rows(orders).adapter?.itemCount == 1 }
        val details = rows(orders).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_details)!!
        assertEquals("a loan repaid on time shows its Details", View.VISIBLE, details.visibility)
        details.performClick()
        val detail = follow(orders)
        // The paid amount is read only once the record list is visible.
        idleUntil { detail.findViewById<View>(R.id.record_list)?.visibility == View.VISIBLE }
        assertTrue(text(detail, R.id.tv_paid_amount).isNotEmpty())
    }
}
