/*
 * Sends events to a Facebook App Events logger built lazily from the Application given by
 * setApplication. Events are dropped silently until an Application is set and FacebookSdk reports
 * that it is initialized.
 */
package app.analytics

import android.app.Application
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

object FacebookEvents {

    fun setApplication(application: Application) {
        mApplication = application
    }

    private var mApplication: Application? = null


    private var logger: AppEventsLogger? = null

    /**
     * 事件上报。
     *
     * @param eventName  事件名称
     * @param eventValue 参数集合
     */
    fun logEvent(eventName: String, eventValue: Bundle?) {
        val mContext = mApplication ?: return
        if (!FacebookSdk.isInitialized()) {
            return
        }
        if (logger == null) {
            // Built once and reused, so a later setApplication call does not replace the logger.
            logger = AppEventsLogger.newLogger(mContext)
        }
        logger?.logEvent(eventName, eventValue)
    }
}
