/*
 * Feeds a built FCM data message to the app's messaging service, checks the single notification it
 * posts, and fires that notification's content intent as a tap. Every test starts from a fresh app
 * with no saved login. Started activities are drained from the application shadow, so each check
 * sees only what was started since the last drain.
 */
package com.loan.tcredit.track

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.deeplink.DeepLinkHelper
import app.prefs.UserSession
import com.fenvirex.dompet.receiver.PushBroadcastReceiver
import com.fenvirex.dompet.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.loan.tcredit.testing.AppStart
import login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import com.loan.tcredit.webmsg.StandIn

/**
 * T4: an FCM message shows a notification; tapping it reaches PushBroadcastReceiver, which reports
 * the open and keeps the link for home, which opens the page it names. The service reports each
 * new FCM token to the server for the logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest : TrackStandIn() {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AppStart.freshApp()
        // Clears any login an earlier test left in the shared session, so the no-login test really
        // has no user.
        UserSession.getInstance().loginBean = null
    }

    /**
     * Each call builds a new service through Robolectric, so its create step has run before
     * messages or tokens reach it.
     */
    private fun service() = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    /** The message arrives and its notification is tapped; the intents the tap started. */
    private fun receiveAndTap(page: String): List<Intent> {
        // A data-only message: the title is checked on the posted notification below, and action
        // carries the route the tap should lead to.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-$page")
            .addData("title", "Your loan").addData("body", "Your bill is due today")
            .addData("actionType", "1").addData("action", page)
            .build()
        service().onMessageReceived(message)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.allNotifications.single()
        assertEquals("Your loan", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushBroadcastReceiver::class.java.name, tap.component?.className)
        // Sending the PendingIntent only queues the broadcast; idling the main looper delivers it
        // to the receiver before the checks.
        notification.contentIntent.send()
        ShadowLooper.idleMainLooper()
        assertTrue("the tapped notification is removed", manager.allNotifications.isEmpty())
        // Takes every activity started so far, oldest first, until nextStartedActivity returns
        // null.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    @Test
    fun tappedPushOpensThePageItNames() {
        StandIn.login("08035550101")
        // Drops the login's logs so the Push_open check sees only what the tap logged.
        ShadowLog.clear()

        receiveAndTap("/message/MessageCenterActivity")
        assertTrue(ShadowLog.getLogsForTag("FA").any {
            it.msg.startsWith("Logging event: Push_open,") && "action=/message/MessageCenterActivity" in it.msg
        })
        // home opens the pending link once its data has loaded
        DeepLinkHelper.consumePending(null)

        // receiveAndTap already drained the queue, so only what consumePending started is listed
        // here.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(AppStart.destinationOf("/message/MessageCenterActivity")), opened.map { it.component?.className })
    }

    @Test
    fun tappedPushWithoutLoginOpensLoginFirst() {
        val started = receiveAndTap("/message/MessageCenterActivity")
        // Only the last start is checked, so other screens may open before the login screen.
        assertEquals(AppStart.destinationOf(LoginNavigator.LOGIN_PATH), started.last().component?.className)
    }

    @Test
    fun newTokenIsReportedForTheUser() {
        StandIn.login("08035550102")

        service().onNewToken("fcm-token-2")

        StandIn.idleUntil { server.user("08035550102")?.fcmToken == "fcm-token-2" }
    }
}
