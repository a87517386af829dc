/*
 * Routes app events to the analytics back ends. trackEvent and its variants fan out to AppsFlyer,
 * Firebase and Facebook through traceEvent. trackEventWithCommonParams and the trackCustomizeEvent
 * methods also hand a model to TrackReporter for the track-kit server. init hands the Application
 * to each tracker and, when both URLs are non-blank, configures TrackKit once and seeds its common
 * parameters. customerId holds the last mid that was set, and buildBaseParams adds it to every
 * event sent to the three SDKs.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log

import com.lanvaza.lib.track.Belong
import com.lanvaza.lib.track.Source
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel
import com.lanvaza.lib.track.upload.PointConfigManager

import com.google.android.gms.tasks.OnCompleteListener
import lifecycle.AppLifecycleTracker

import java.util.Locale

object EventManager {

    /**
     * The manager itself, for code that passes it around as an instance (Java reads the static
     * field EventManager.instance).
     */
    @JvmField
    val instance: EventManager = this

    /**
     * Stays empty until setCustomerId runs. While it is blank, buildBaseParams leaves "mid" out.
     */
    private var customerId: String = ""

    /**
     * Set only after the URL check passes, so a call with blank URLs can still be followed by one
     * with real URLs that configures TrackKit.
     */
    private var initialized = false

    /**
     * 初始化Firebase、AppsFlyer等事件上报SDK
     * @param app application
     * @param baseUrl 跟踪报告上传基础路径
     * @param reportUrl 上报路径，必须和baseUrl配合使用
     * @param clientId 客户端ID
     * @param userId 用户ID
     * @param userNo 用户No
     * @param staticKey 渠道的key
     */
    fun init(
        app: Application,
        baseUrl: String,
        reportUrl: String,
        clientId: String,
        userId: String,
        userNo: String,
        staticKey: String
    ) {
        // The trackers receive the Application on every call, including repeated calls and calls
        // with blank URLs, so the SDK-side events work even without track-kit.
        AppsFlyerTracker.getInstance().setApplication(app)
        FirebaseTracker.init(app)
        FacebookEvents.setApplication(application = app)
        AppLifecycleTracker.setApplication(app)

        // With a blank URL, TrackKit stays unset, and TrackReporter then drops every report
        // because it checks accountId and appKey.
        if (baseUrl.isNullOrBlank() || reportUrl.isNullOrBlank()) {
            return
        }
        //防止重复初始化
        if (initialized) {
            return
        }
        initialized = true
        //设置 track-kit 接入参数
        TrackKit.accountId = baseUrl
        // baseUrl goes into accountId and reportUrl into appKey. These are the two fields that
        // TrackReporter tests before any upload.
        TrackKit.appKey = reportUrl
        TrackKit.attachApplication(app)
        //在这里设置App的名称、版本、包名等公共参数
        setCommonParam(TrackModel::appName.name, getAppName(app))
        setCommonParam(TrackModel::appVersion.name, getVersionName(app))
        setCommonParam(TrackModel::packageName.name, app.packageName)
        setCommonParam(TrackModel::terminal.name, "Android")
        // The sdkVersion common param and the version passed to fetchConfigAndReport below are the
        // same literal, so change them together.
        setCommonParam(TrackModel::sdkVersion.name, "1.1.6")
        setStaticKey(staticKey)
        setClientId(clientId)
        // setCustomerId also pushes userId to AppsFlyer and Firebase, not only to the track-kit
        // common params.
        setCustomerId(userId)
        setSessionId(userNo)

        PointConfigManager.fetchConfigAndReport(clientId, "1.1.6")
    }

    /**
     * 设置客户ID(mid)
     */
    @JvmStatic
    fun setCustomerId(mid: String?) {
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-setCustomerId $mid")
        }
        // A null id is logged but otherwise ignored, so the previous id stays in place. An empty
        // string is accepted: it is sent to AppsFlyer, Firebase and the common params, but
        // buildBaseParams then leaves it out.
        if (mid == null) return
        customerId = mid
        //AF
        AppsFlyerTracker.getInstance().setCustomerUserId(mid)
        //FireBase:用户Id
        FirebaseTracker.setUserId(mid)
        // "mid" has no matching TrackModel field, so TrackReporter puts it into the model's
        // eventValue map.
        setCommonParam("mid", mid)

    }

    /**
     * 设置custId公共参数
     */
    @JvmStatic
    fun setCustId(custId: String) {
        setCommonParam("custId", custId)
    }

    /**
     * Returns the advertising ID from FirebaseTracker, or "" when it is unavailable. The lookup
     * runs synchronously on the calling thread each time.
     */
    fun getAppInstanceId(): String {
        return FirebaseTracker.appInstanceId
    }

    /**
     * 事件上报。
     *
     * @param eventName  事件名称
     * @param eventValue 参数集合
     */
    fun trackEvent(eventName: String, eventValue: MutableMap<String, Any?>?) {
        val baseParams = buildBaseParams()
        // Caller values go in after the base params, so a caller's own "mid" or "triggerTime"
        // replaces the generated one.
        if (eventValue != null && eventValue.isNotEmpty()) baseParams.putAll(eventValue)
        traceEvent(eventName, baseParams)
    }

    /**
     * 事件上报。
     *
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String) {
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-trackEvent-1 eventName = $eventName")
        }
        traceEvent(eventName, buildBaseParams())
    }

    /**
     * Business event: sent like trackEvent to AppsFlyer, Firebase and Facebook, and also queued for
     * the track-kit report server, where TrackKit's common params (clientId, appName, appVersion,
     * mid, custId, sessionId ...) are added. Keys are taken as strings; a null or empty name sends
     * nothing.
     */
    @JvmStatic
    fun trackEventWithCommonParams(eventName: String?, eventValue: Map<*, *>?) {
        if (eventName.isNullOrEmpty()) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        // Keys are converted with toString and null keys are dropped; for example, an Integer key
        // 1 becomes "1".
        eventValue?.forEach { (key, value) -> if (key != null) params[key.toString()] = value }
        trackEvent(eventName, params)
        // params was not changed by trackEvent, so track-kit receives only the caller's keys,
        // without mid or triggerTime. Passing false selects the "interval_time" channel.
        TrackReporter.reportInterval(eventName, HashMap(params), false)
    }

    /**
     * An event without parameters, the same as trackEvent(eventName).
     */
    @JvmStatic
    fun logEvent(eventName: String) {
        trackEvent(eventName)
    }

    /**
     * An event with parameters, the same as trackEventWithCommonParams.
     */
    @JvmStatic
    fun logEventWithParams(eventName: String, eventValue: Map<String, Any?>?) {
        trackEventWithCommonParams(eventName, eventValue)
    }

    /**
     * FireBase:设置使用的用户属性。
     * @param key 属性名字
     * @param value 属性值
     */
    fun setUserProperty(key: String, value: String) {
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-setUserProperty key = $key, value = $value")
        }
        // The same pair also becomes a track-kit common param, so it appears in every later model:
        // in eventValue, unless the key matches a TrackModel field.
        FirebaseTracker.setUserProperty(key, value)
        //trackKit 上报参数
        setCommonParam(key, value)
    }

    /**
     * FireBase:添加一个事件回调
     */
    fun setCallback(callback: OnCompleteListener<String>?) {
        // A null callback is ignored. A non-null one is also dropped if FirebaseTracker.init has
        // not created the analytics instance.
        if (callback != null) {
            FirebaseTracker.setEventConsumer(callback)
        }
    }

    /**
     * 设置公共参数
     */
    fun setCommonParam(key: String, value: Any) {
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-setCommonParams key = $key, value = $value")
        }
        TrackReporter.putCommonParam(key, value)
    }

    /**
     * 安全风控中使用。事件上报，并填充基本属性
     *
     * @param eventName   事件名称
     * @param eventValue  参数集合
     * @param eventDetail 事件的细节
     */
    fun trackCustomizeEventUploadNow(eventName: String, eventValue: MutableMap<String, Any?>?, eventDetail: String) {
        // Blank names are dropped here, while traceEvent rejects only empty names.
        if (eventName.isBlank()) {
            return
        }
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[trackCustomizeEventUploadNow] eventName = $eventName, eventParams = $eventValue")
        }
        //构建参数
        val eventParams = buildEventParams(eventValue, eventDetail)
        //上报
        TrackReporter.report(eventName, eventParams)
    }

    private fun buildEventParams(eventValue: MutableMap<String, Any?>?, eventDetail: String): MutableMap<String, Any?> {
        // The caller's map is copied, so adding the fixed fields below never changes it. Those
        // fields also replace any caller keys with the same names.
        val eventParams: MutableMap<String, Any?> = eventValue?.toMutableMap() ?: mutableMapOf()
        // A blank eventDetail leaves any caller-supplied "eventDetail" in place.
        if (eventDetail.isNotBlank()) {
            eventParams["eventDetail"] = eventDetail
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so RISK always
        // becomes "risk" and BUSINESS becomes "business".
        eventParams["eventBelong"] = Belong.RISK.name.lowercase(Locale.ROOT)
        eventParams["eventPage"] =  "pv"
        eventParams["eventSource"] = Source.BUSINESS.name.lowercase(Locale.ROOT)
        // Stored as a Long, because TrackReporter casts "eventTime" to Long.
        eventParams["eventTime"] = System.currentTimeMillis()
        return eventParams
    }

    /**
     * 安全风控中使用。事件上报，并填充基本属性
     *
     * @param eventName   事件名称
     * @param eventValue  参数集合
     * @param eventDetail 事件的细节
     * @param realTime    是否实时上报
     */
    fun trackCustomizeEvent(
        eventName: String,
        eventValue: MutableMap<String, Any?>?,
        eventDetail: String,
        realTime: Boolean
    ) {
        // Unlike trackCustomizeEventUploadNow, this path goes through reportInterval, where
        // realTime chooses the "real_time" or "interval_time" channel.
        if (eventName.isBlank()) {
            return
        }
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[trackCustomizeEvent] eventName = $eventName, eventParams = $eventValue")
        }
        //构建参数
        val eventParams = buildEventParams(eventValue, eventDetail)
        //上报
        TrackReporter.reportInterval(eventName, eventParams, realTime)
    }
    private fun traceEvent(eventName: String, eventValue: MutableMap<String, Any?>?) {
        if (eventName.length == 0) {
            return
        }
        if (TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-traceEventSelf eventName = $eventName, eventParams = $eventValue")
        }
        //AF事件上报,事件名称、事件参数
        AppsFlyerTracker.getInstance().logEvent(eventName, eventValue)
        //Firebase事件
        val bundle = Bundle()
        // Every value is converted to a string; for example, "count" to 3 becomes "3", and a null
        // value becomes "null".
        if (eventValue != null && eventValue.isNotEmpty()) {
            for (key in eventValue.keys) {
                bundle.putString(key, eventValue[key].toString())
            }
        }
        // Firebase and Facebook receive the same Bundle.
        FirebaseTracker.logEvent(eventName, bundle)

        //FB事件
        FacebookEvents.logEvent(eventName, bundle)
    }

    private fun buildBaseParams(): MutableMap<String, Any?> {
        val baseParams = mutableMapOf<String, Any?>()
        // mid is included only when it is non-blank. triggerTime is the moment the params are
        // built, not when they are uploaded.
        if (!customerId.isNullOrBlank()) {
            baseParams["mid"] = customerId
        }
        baseParams["triggerTime"] = System.currentTimeMillis()
        return baseParams
    }

    /**
     * 上报异常
     */
    fun reportError(e: Throwable) {
        // FirebaseTracker skips recording while TrackKit.isDebug is true.
        FirebaseTracker.recordError(e)
    }

    /**
     * clientId: 客户端信息标记id
     */
    private fun setClientId(clientId: String) {
        setCommonParam(TrackModel::clientId.name, clientId)
    }

    /**
     * 设置渠道的key
     */
    @JvmStatic
    fun setStaticKey(staticKey: String) {
        // Stored as TrackKit.channel, not as a common param, so it is not added to models by
        // buildModel.
        TrackKit.channel = staticKey

    }

    /**
     * 设置sessionId
     */
    @JvmStatic
    fun setSessionId(sessionId: String) {
        // init passes userNo here.
        setCommonParam("sessionId", sessionId)

    }
}
