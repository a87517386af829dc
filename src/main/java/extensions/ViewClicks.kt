package extensions

import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.ui.DebouncedClickListener

/**
 * Sets a click action that ignores repeat taps within 300 ms (see DebouncedClickListener).
 */
fun View.onSingleClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { view -> action(view) })
}

/**
 * Whether the user allows this app's notifications; false without a context.
 */
@JvmName("isNotificationEnabledFor")
fun isNotificationEnabled(context: Context?): Boolean =
    context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()

fun Context.isNotificationEnabled(): Boolean = isNotificationEnabled(this)
