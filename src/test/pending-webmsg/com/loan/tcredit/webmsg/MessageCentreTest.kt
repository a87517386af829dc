package com.loan.tcredit.webmsg

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.alibaba.android.arouter.launcher.ARouter
import com.loan.tcredit.R
import com.lorririx.basic.message.ui.MessageCenterActivity
import com.lorririx.basic.message.ui.MessageCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import router.Router
import server.LoanServer

/**
 * S7: the message centre, reached through its route, marks the user's messages read and pages
 * through the System tab 10 at a time; the Activity tab, with no messages, shows the empty view.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanServer
    private val phone = "08031234567"

    @Before
    fun setUp() {
        server = StandIn.fresh()
        StandIn.login(phone)
        // ARouter keeps the Application of an earlier test: bind it to this one
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(app)
    }

    private fun MessageCenterFragment.list(): RecyclerView = requireView().findViewById<RecyclerView>(R.id.framework_recycler_view)!!

    private fun MessageCenterFragment.emptyShown(): Boolean =
        requireView().findViewById<View>(R.id.framework_empty_container)!!.visibility == View.VISIBLE

    @Test
    fun systemMessagesArePagedAndMarkedReadActivityTabIsEmpty() {
        for (i in 1..25) server.sendMessage(phone, "2", "Notice $i", "Message number $i of the system tab.")
        val before = server.user(phone).messages.count { !it.read }
        assertTrue(before >= 25)

        Router.getInstance().build("/message/MessageCenterActivity").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java, intent).setup().get()

        val fragments = activity.supportFragmentManager.fragments.filterIsInstance<MessageCenterFragment>()
        StandIn.idleUntil { fragments.size == 2 && fragments.all { it.view != null } }
        val system = fragments.first { it.arguments?.getInt("tabIndex") == 0 }
        val activityTab = fragments.first { it.arguments?.getInt("tabIndex") == 1 }

        StandIn.idleUntil { system.list().adapter?.itemCount == 10 }
        system.onLoadMore()
        StandIn.idleUntil { system.list().adapter?.itemCount == 20 }
        system.onLoadMore()
        StandIn.idleUntil { system.list().adapter?.itemCount == 25 }
        assertTrue(!system.emptyShown())

        StandIn.idleUntil { activityTab.emptyShown() }
        assertEquals(View.GONE, activityTab.list().visibility)

        // opening the centre marked every message read
        StandIn.idleUntil { server.user(phone).messages.none { !it.read } }
    }

    @Test
    fun pullToRefreshStartsAgainFromTheFirstPage() {
        for (i in 1..12) server.sendMessage(phone, "2", "Notice $i", "Text $i")
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val system = activity.supportFragmentManager.fragments.filterIsInstance<MessageCenterFragment>()
            .first { it.arguments?.getInt("tabIndex") == 0 }
        StandIn.idleUntil { system.view != null && system.list().adapter?.itemCount == 10 }
        system.onLoadMore()
        StandIn.idleUntil { system.list().adapter?.itemCount == 12 }
        server.sendMessage(phone, "2", "Latest", "Newest first")
        system.onRefresh()
        StandIn.idleUntil { system.list().adapter?.itemCount == 10 }
        system.onLoadMore()
        StandIn.idleUntil { system.list().adapter?.itemCount == 13 }
    }
}
