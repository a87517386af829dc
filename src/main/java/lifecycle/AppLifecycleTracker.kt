package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.EventManager

/**
 * Follows the app between foreground and background: sends "App_foreground" when the first
 * activity starts and "App_background" when the last one stops.
 */
object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var application: Application? = null
    private var startedActivities = 0

    val isForeground: Boolean get() = startedActivities > 0

    /**
     * Registers once per application; calling again with the same application does nothing.
     */
    fun setApplication(app: Application) {
        if (application === app) return
        application?.unregisterActivityLifecycleCallbacks(this)
        application = app
        startedActivities = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) EventManager.trackEvent("App_foreground")
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0) EventManager.trackEvent("App_background")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
