/*
 * Adds extra phone numbers on the phone collection screen reached from the mine tab and submits
 * them for credit evaluation. addRow appends a row through the add button and types into the last
 * row of the list. A number that passes the phone rule ends up in the user's extraPhones on the
 * server. One that breaks the rule sends no evaluateCredit request at all.
 */
package com.loan.tcredit.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvirex.dompet.mine.ui.PhoneCollectActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** Credit evaluation sends the extra phone numbers that pass the phone rule. */
@RunWith(RobolectricTestRunner::class)
class PhoneCollectTest : MineTestBase() {

    private fun addRow(screen: Activity, number: String) {
        screen.findViewById<View>(R.id.add_phone_button)!!.performClick()
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        laidOut(list)
        // The newest row is taken to be at the last adapter position. laidOut just before this
        // makes its holder exist.
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        row.findViewById<EditText>(R.id.et_phone1)!!.setText(number)
        idle()
    }

    @Test
    fun validNumberIsEvaluated() {
        val login = StandIn.login("08031110014")
        val mine = openMineTab()
        val screen = tapAndFollow(mine, R.id.rl_collect)
        assertTrue(screen is PhoneCollectActivity)
        idle()

        addRow(screen, "08039990001")
        screen.findViewById<View>(R.id.submit_button)!!.performClick()

        idleUntil { server.user(login.phone).extraPhones.isNotEmpty() }
        // The stored number is the typed one with its leading 0 replaced by 234: 08039990001
        // becomes 2348039990001.
        assertEquals("2348039990001", server.user(login.phone).extraPhones[0].get("standbyPhone").asString)
        // dialogView waits for the result dialog holding tv_content, not a loading one.
        val content = dialogView<TextView>(R.id.tv_content).text.toString()
        assertTrue(content, content.startsWith("Your information has been submitted"))

        // a second visit sends only the number it adds; the one saved before stays
        val again = tapAndFollow(mine, R.id.rl_collect)
        // The second visit opens with one row already in the list before anything is added, and
        // the test waits for it.
        idleUntil { again.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 1 }
        addRow(again, "08039990002")
        again.findViewById<View>(R.id.submit_button)!!.performClick()
        // Two stored numbers now, with the first still the one sent on the first visit.
        idleUntil { server.user(login.phone).extraPhones.size == 2 }
        assertEquals("2348039990001", server.user(login.phone).extraPhones[0].get("standbyPhone").asString)
    }

    @Test
    fun numberBreakingThePhoneRuleIsNotSent() {
        val login = StandIn.login("08031110015")
        val screen = tapAndFollow(openMineTab(), R.id.rl_collect)
        idle()
        // 10 characters, but "0" + 9 digits is not a 10-digit local number.
        addRow(screen, "0803999000")
        screen.findViewById<View>(R.id.submit_button)!!.performClick()
        idle()
        // The sleep and the second idle leave time for work on other threads. Had a request gone
        // out, it would be in the log by the check.
        Thread.sleep(300)
        idle()
        assertTrue(server.user(login.phone).extraPhones.isEmpty())
        assertTrue(server.requestLog().none { it.contains("evaluateCredit") })
    }
}
