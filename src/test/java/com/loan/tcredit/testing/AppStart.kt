package com.loan.tcredit.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.prefs.UserSession
import app.prefs2.AccountDataPreference
import app.prefs2.ConfigDataPreference
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starting the app as a launcher does: the activity the manifest marks MAIN / LAUNCHER, on this
 * test's Application. Screens are reached by the class names intents carry.
 */
object AppStart {

    /** Binds the JVM-wide singletons (ARouter, the preference files, the session) to this test's Application. */
    @JvmStatic
    fun freshApp(): Application {
        val app = RuntimeEnvironment.getApplication()
        AccountDataPreference.instance = null
        ConfigDataPreference.instance = null
        UserSession.getInstance().loginBean = null // a fresh install has no session
        UserSession.getInstance().customerInfo = null
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(app)
        return app
    }

    @JvmStatic
    fun launcherIntent(app: Application): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The activity an intent names, created, started and resumed. */
    @JvmStatic
    fun open(intent: Intent): Activity = Robolectric.buildActivity(screenClass(intent), intent).setup().get()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun screenClass(intent: Intent): Class<out Activity> =
        Class.forName(intent.component!!.className) as Class<out Activity>

    /** The activity class ARouter opens for [path]. */
    @JvmStatic
    fun destinationOf(path: String): String {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard.destination.name
    }
}
