/*
 * Binds an invitation code on the invitation code screen reached from the mine tab, then checks
 * the result on the loan server. Each test waits for the field to be enabled, types a code and
 * confirms. A friend's code closes the screen and is stored as the user's invitedBy. The user's
 * own code leaves the screen open and stores nothing.
 */
package com.loan.tcredit.mine

import android.view.View
import android.widget.EditText
import com.fenvirex.dompet.mine.ui.InvitationCodeActivity
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** The invitation code screen binds a friend's code; its own code is refused. */
@RunWith(RobolectricTestRunner::class)
class InvitationCodeTest : MineTestBase() {

    @Test
    fun bindsAFriendsCode() {
        // The friend logs in first with inApp = false. The second login is the user whose server
        // record is checked at the end.
        val friend = StandIn.login("08031110020", inApp = false)
        val friendCode = server.user(friend.phone).inviteCode
        val login = StandIn.login("08031110010")
        loadConfig()

        val screen = tapAndFollow(openMineTab(), R.id.om_mine_invitation_code)
        assertTrue(screen is InvitationCodeActivity)
        val field = screen.findViewById<EditText>(R.id.et_invitation_code)!!
        // The code is typed only after the field turns enabled.
        idleUntil { field.isEnabled }
        field.setText(friendCode)
        screen.findViewById<View>(R.id.tv_confirm)!!.performClick()

        idleUntil { screen.isFinishing }
        assertEquals("Update successful", lastToast())
        assertEquals(friendCode, server.user(login.phone).invitedBy)
    }

    @Test
    fun ownCodeIsRefused() {
        val login = StandIn.login("08031110011")
        loadConfig()
        val own = server.user(login.phone).inviteCode
        val screen = tapAndFollow(openMineTab(), R.id.om_mine_invitation_code)
        val field = screen.findViewById<EditText>(R.id.et_invitation_code)!!
        idleUntil { field.isEnabled }
        field.setText(own)
        screen.findViewById<View>(R.id.tv_confirm)!!.performClick()

        // Waits on the refusal toast itself, since nothing else in the app marks the refusal.
        idleUntil { lastToast() == "You cannot use your own invitation code" }
        // The screen stays open, and the server keeps no inviter for the user.
        assertFalse(screen.isFinishing)
        assertNull(server.user(login.phone).invitedBy)
    }
}
