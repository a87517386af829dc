/*
 * Checks that a newly registered user sees exactly one coupon in My coupons, with its title,
 * amount and naira unit. It also checks that the coupon's use button starts another screen.
 */
package com.loan.tcredit.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvirex.dompet.mine.ui.CouponInfoActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** My coupons list the new-user coupon under Available; using it goes to the home tab. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest : MineTestBase() {

    @Test
    fun availableCouponListedAndUsable() {
        val login = StandIn.login("08031110007")
        // The login must have created the user; the single coupon below is checked for that new
        // user.
        assertTrue(login.isIsRegister)
        val coupons = tapAndFollow(openMineTab(), R.id.rl_coupon)
        assertTrue(coupons is CouponInfoActivity)

        val list = coupons.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list fills after the server answers, so the test waits for exactly one item, then
        // lays the list out so position 0 has a view holder.
        idleUntil { list.adapter?.itemCount == 1 }
        laidOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("New user coupon", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("500", row.findViewById<TextView>(R.id.tv_denomination)!!.text.toString())
        val unit = row.findViewById<TextView>(R.id.tv_unit)!!
        assertEquals("₦", unit.text.toString())
        assertEquals(View.VISIBLE, unit.visibility)

        row.findViewById<View>(R.id.tv_use_coupon)!!.performClick()
        idle()
        // Only that some screen started is checked, not which one.
        assertNotNull(startedScreen(coupons))
    }
}
