package com.loan.tcredit.webmsg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvirex.dompet.mine.ui.ContactUsAc
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import com.lorririx.basic.message.ui.MessageCenterActivity
import com.lorririx.basic.message.ui.MessageCenterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The message centre, opened from the service page's title bar, marks the user's messages
 * read and pages through the System tab 10 at a time; the Activity tab, with no messages, shows
 * the empty view.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {

    private fun MessageCenterFragment.count(): Int? =
        requireView().findViewById<RecyclerView>(R.id.framework_recycler_view)!!.adapter?.itemCount

    private fun MessageCenterFragment.emptyShown(): Boolean =
        requireView().findViewById<View>(R.id.framework_empty_container)!!.visibility == View.VISIBLE

    @After
    fun stopServer() = StandIn.stop()

    @Test
    fun systemMessagesArePagedAndMarkedReadActivityTabIsEmpty() {
        val app = AppStart.freshApp()
        val server = StandIn.fresh()
        val phone = "08031234567"
        StandIn.login(phone)
        for (i in 1..24) server.sendMessage(phone, "2", "Notice $i", "Message number $i of the system tab.")
        // with the welcome notice a new user gets
        assertEquals(25, server.user(phone).messages.count { it.type == "2" && !it.read })

        // the message icon on the title bar of the service page (contact us) opens the centre
        val contact = Robolectric.buildActivity(ContactUsAc::class.java).setup().get()
        val icon = contact.titleBar!!.findViewById<View>(R.id.view_bar_fl_message)!!
        assertTrue(icon.isShown)
        icon.performClick()
        val intent = shadowOf(contact).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java, intent).setup().get()

        val fragments = activity.supportFragmentManager.fragments.filterIsInstance<MessageCenterFragment>()
        StandIn.idleUntil { fragments.size == 2 && fragments.all { it.view != null } }
        val (system, activityTab) = fragments.sortedBy { it.arguments?.getInt("tabIndex") }

        StandIn.idleUntil { system.count() == 10 }
        system.onLoadMore()
        StandIn.idleUntil { system.count() == 20 }
        system.onLoadMore()
        StandIn.idleUntil { system.count() == 25 }
        assertTrue(!system.emptyShown())
        StandIn.idleUntil { activityTab.emptyShown() }

        // opening the centre marked every message read
        StandIn.idleUntil { server.user(phone).messages.none { !it.read } }
    }
}
