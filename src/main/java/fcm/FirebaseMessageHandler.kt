package fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenvirex.dompet.receiver.PushBroadcastReceiver
import com.google.firebase.messaging.RemoteMessage
import com.lanvaza.vn.commonres.utils.Logger
import com.loan.tcredit.R

/**
 * Shows a received FCM message as a notification. Its title and text come from the message's
 * notification part, else from the data keys "title" and "body" (or "content"); a message with
 * neither shows nothing. Tapping it sends the data keys "actionType", "action" and "eventCode",
 * with the int "notificationId", to PushBroadcastReceiver, which hands them to DeepLinkHelper.
 */
object FirebaseMessageHandler {

    private const val TAG = "FirebaseMsg"

    const val CHANNEL_ID = "push"

    fun handleMessage(context: Context, message: RemoteMessage) {
        val data = message.data
        val title = message.notification?.title ?: data["title"]
        val body = message.notification?.body ?: data["body"] ?: data["content"]
        Logger.infoWithTag(TAG, "onMessageReceived title=$title data=$data")
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) {
            return
        }
        // each message gets its own notification, and its own tap intent
        val notificationId = (message.messageId ?: "$title$body${System.currentTimeMillis()}").hashCode()
        val tap = Intent(context, PushBroadcastReceiver::class.java)
            .putExtra("notificationId", notificationId)
        for (key in listOf("actionType", "action", "eventCode")) {
            data[key]?.let { tap.putExtra(key, it) }
        }
        val pending = PendingIntent.getBroadcast(
            context, notificationId, tap,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pending)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // notifications not permitted (Android 13+ without POST_NOTIFICATIONS)
            Logger.errorWithTag(TAG, "notify refused: ${e.message}")
        }
    }
}
