/*
 * Turns event names and parameter maps into TrackModel objects and hands them to TrackKit. Both
 * report paths stop unless PointConfigManager.enableTrack is true and TrackKit's accountId and
 * appKey are non-blank; EventManager.init sets the latter two. buildModel applies TrackKit's
 * common params first and the event params second, so an event key overrides a common one with the
 * same name.
 */
package app.analytics

import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel
import com.lanvaza.lib.track.upload.PointConfigManager

object TrackReporter {

    fun reportInterval(event: String, params: MutableMap<String, Any?>?, isRealTime: Boolean) {
        if (!PointConfigManager.enableTrack) {
            return
        }
        if (TrackKit.accountId.isNullOrBlank() || TrackKit.appKey.isNullOrBlank()) {
            return
        }
        // isRealTime picks the channel name passed to TrackKit.track: "real_time" or
        // "interval_time".
        TrackKit.track(
            if (isRealTime) "real_time" else "interval_time",
            buildModel(event, params)
        )
    }

    fun report(event: String, params: MutableMap<String, Any?>?) {
        if (!PointConfigManager.enableTrack) {
            return
        }
        if (TrackKit.accountId.isNullOrBlank() || TrackKit.appKey.isNullOrBlank()) {
            return
        }
        // Always uses the "real_time" channel, through trackInternal rather than track.
        TrackKit.trackInternal("real_time", buildModel(event, params))
    }

    private fun buildModel(event: String, params: MutableMap<String, Any?>?): TrackModel {
        val model = TrackModel(event)
        // A fresh map for each model, which collects every key that has no dedicated field.
        model.eventValue = mutableMapOf()
        for ((key, value) in TrackKit.commonParams) {
            setModelField(key, value, model)
        }
        params?.forEach { (key, value) -> setModelField(key, value, model) }
        return model
    }

    private fun setModelField(key: String, value: Any?, model: TrackModel) {
        // Known keys fill typed fields through casts, so a value of the wrong type, or null,
        // throws. For example, an Int under "eventTime" fails the Long cast. Only "eventDetail"
        // accepts any value, through toString.
        when (key) {
            "clientId" -> model.clientId = value as String
            "appName" -> model.appName = value as String
            "appVersion" -> model.appVersion = value as String
            "sdkVersion" -> model.sdkVersion = value as String
            "packageName" -> model.packageName = value as String
            "terminal" -> model.terminal = value as String
            "eventDetail" -> model.eventDetail = value.toString()
            "eventBelong" -> model.eventBelong = value as String
            "eventPage" -> model.eventPage = value as String
            "eventType" -> model.eventType = value as String
            "eventSource" -> model.eventSource = value as String
            "eventTime" -> model.eventTime = value as Long
            else -> {
                // Keys such as "mid", "custId" and "sessionId" end up here.
                model.eventValue?.put(key, value)
            }
        }
    }

    /**
     * 设置全局参数
     */
    fun putCommonParam(key: String, value: Any) {
        TrackKit.putCommonParam(key, value)
    }
}
