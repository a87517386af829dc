/*
 * Wraps FirebaseAnalytics for EventManager. init stores the Application and creates the analytics
 * instance once; until then, the user ID, user property, event and callback calls do nothing
 * because of the ?. calls. It also reads the advertising ID on demand and sends errors to
 * CrashReporter outside debug mode.
 */
package app.analytics

import android.app.Application
import android.os.Bundle

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanvaza.lib.track.TrackKit
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics

import crash.CrashReporter

import java.io.IOException

object FirebaseTracker {
    /**
     * 是否禁用firebase事件
     */
    private var disabled = false

    /**
     * firebase工具类
     */
    private var _firebaseAnalytics: FirebaseAnalytics? = null
    private var _application: Application? = null


    fun init(app: Application) {
        _application = app
        if (_firebaseAnalytics == null) {
            // Only the first init creates the instance. Later calls update _application but keep
            // the existing analytics object.
            _firebaseAnalytics = FirebaseAnalytics.getInstance(_application!!)
        }

    }

    fun setUserId(userId: String) {
        _firebaseAnalytics?.setUserId(userId)
    }


    fun logEvent(eventName: String, bundle: Bundle?) {
        if (disabled) {
            w(TAG, "wq mContext = null,please init first")
            return
        }
        _firebaseAnalytics?.logEvent(eventName, bundle)

    }

    private const val TAG = "FireBaseEventUtils"

    fun setUserProperty(key: String, value: String) {
        _firebaseAnalytics?.setUserProperty(key, value)
    }
    fun setEventConsumer(callback: OnCompleteListener<String>?) {
        // EventManager.setCallback passes only non-null callbacks; a null callback here would
        // throw at !!.
        _firebaseAnalytics?.appInstanceId?.addOnCompleteListener(callback!!)
    }

    val appInstanceId: String
        /**
         * GAID
         */
        get() {
            // Returns "" when no Application is set, when the ID is null, or when an IOException
            // or GooglePlayServicesNotAvailableException is thrown; other exceptions propagate.
            // Nothing is cached, so every read repeats the lookup.
            var userID = ""
            try {
                val adInfo: AdvertisingIdClient.Info? =
                    _application?.let { AdvertisingIdClient.getAdvertisingIdInfo(it) }
                userID = adInfo?.id ?: ""
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
            return userID
        }


    /**
     * 异常
     */
    fun recordError(e: Throwable) {
        // Debug runs skip crash reporting entirely.
        if (TrackKit.isDebug) {
            return
        }
        CrashReporter.getInstance().recordException(e)
    }
}
