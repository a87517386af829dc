package core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the app's live activities in the order they were created (registered once by the
 * Application), so the app can be closed as a whole: exit() finishes them all.
 */
object ActivityHolder {

    private val activities = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.removeAll { it.get() == null || it.get() === activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Live activities, oldest first. */
    @JvmStatic
    fun activities(): List<Activity> =
        activities.mapNotNull { it.get() }.filter { !it.isFinishing }

    /** The most recently created live activity, or null. */
    @JvmStatic
    fun top(): Activity? = activities().lastOrNull()

    /** Finishes every activity except [keep]. */
    @JvmStatic
    fun finishAllExcept(keep: Activity?) {
        activities().filter { it !== keep }.forEach { it.finish() }
    }

    /** Closes the app: finishes every activity. */
    @JvmStatic
    fun exit() {
        finishAllExcept(null)
    }

    /**
     * Back on the home screen, after the screen's own handling: once the home has finished, the
     * activities still behind it close as well, so Back leaves the app.
     */
    @JvmStatic
    fun handleBackPress() {
        val current = activities.lastOrNull { it.get() != null }?.get()
        if (current == null || current.isFinishing) {
            exit()
        }
    }

    /** Back and cancel on a dialog the user must not dismiss (a forced update) close the app. */
    object BackPressHandler {
        @JvmStatic
        fun handleBackPress() = exit()

        @JvmStatic
        fun handleCancel() = exit()
    }
}
