/*
 * Wraps the AppsFlyer SDK as one shared instance reached through getInstance. It keeps the
 * Application given by setApplication and fetches the AppsFlyerLib instance lazily on first use.
 * setApplication has to run before logEvent; otherwise, in debug mode, the event is only logged as
 * a warning and not sent. Event values are copied into a fresh map before they are forwarded.
 */
package app.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * AF单例
 */
class AppsFlyerTracker {
    private val TAG = "AFEventUtils"
    private var mContext: android.app.Application? = null

    /**
     * 是否禁用af事件
     */
    private var disabled = false

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    private var appsFlyer: AppsFlyerLib? = null

    /**
     * Starts as true, so the debug logging and the missing-context guard in logEvent apply until
     * setDebug(false) is called.
     */
    private var isDebug = true

    /**
     * The instance is created once, when getInstance first touches this holder object.
     */
    private object InstanceHolder {
        val INSTANCE: AppsFlyerTracker = AppsFlyerTracker()
    }


    fun setApplication(application: android.app.Application) {
        mContext = application
    }


    fun setCustomerUserId(customerUserId: String) {
        if (disabled) {
            return
        }
        // The SDK instance is fetched on first use, so setApplication does not need to run before
        // this call.
        if (appsFlyer == null) {
            appsFlyer = AppsFlyerLib.getInstance()
        }
        appsFlyer?.setCustomerUserId(customerUserId)
    }


    fun logEvent(eventName: String, eventValue: Map<String, Any?>?) {
        if (disabled) {
            return
        }
        if (appsFlyer == null) {
            appsFlyer = AppsFlyerLib.getInstance()
        }
        if (isDebug) {
            d(
                TAG,
                "wq eventName = $eventName  eventValue = $eventValue"
            )
        }
        // A missing Application skips the upload only when isDebug is true; with isDebug false,
        // the call goes on with mContext as it is.
        if (mContext == null && isDebug) {
            w(TAG, "wq mContext = null,please init first")
        } else {
            // The copy gives the SDK a HashMap that is separate from the caller's map. A null
            // eventValue becomes an empty map.
            val eventMap = HashMap<String, Any?>()
            if (eventValue != null) {
                eventMap.putAll(eventValue)
            }
            appsFlyer?.logEvent(
                mContext,
                eventName,
                eventMap
            )
        }
    }

    /**
     * 获取单例
     */
    companion object {
        fun getInstance(): AppsFlyerTracker {
            return InstanceHolder.INSTANCE
        }
    }
}
