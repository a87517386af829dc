/*
 * Helpers for EventManager: they read the app's version name and label from the PackageManager,
 * and add type and scene tags to an event before passing it to EventManager.trackEvent. Both
 * lookups return "" when the package cannot be found.
 */
package app.analytics

import android.app.Application
import android.content.pm.PackageManager

import com.lanvaza.lib.event.EventScene
import com.lanvaza.lib.event.EventType

fun getVersionName(context: Application): String {
    val manager = context.packageManager
    var name = ""
    try {
        val info = manager.getPackageInfo(context.packageName, 0x1)
        // A null versionName becomes "".
        name = info.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return name
}

private fun EventManager.sendEventWithScene(
    event: String,
    eventType: EventType?,
    eventScene: EventScene?,
    eventValue: MutableMap<String, Any?>?
) {
    // The type and scene tags are written first, so a caller-supplied "eventType" or "eventScene"
    // key overrides them. Each tag value is the enum constant's name.
    val modifiedEventValue: MutableMap<String, Any?> = HashMap()
    eventType?.let { modifiedEventValue["eventType"] = eventType.name }
    eventScene?.let { modifiedEventValue["eventScene"] = eventScene.name }
    if (eventValue != null && eventValue.isNotEmpty()) {
        modifiedEventValue.putAll(eventValue)
    }
    trackEvent(event, modifiedEventValue)
}

fun trackEvent(eventManager: EventManager?,event: String, eventType: EventType, eventValue: MutableMap<String, Any?>?) {
    // A null manager sends nothing. The scene is always BIZ.
    eventManager?.sendEventWithScene(event, eventType, EventScene.BIZ, eventValue)
}

fun getAppName(context: Application): String {
    val pm = context.packageManager
    var name = ""
    try {
        val applicationInfo = pm.getApplicationInfo(context.packageName, 0)
        name = pm.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return name
}
