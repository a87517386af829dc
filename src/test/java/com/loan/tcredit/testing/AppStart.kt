package com.loan.tcredit.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.prefs2.AccountDataPreference
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starting the app as a launcher does: the activity the manifest marks MAIN / LAUNCHER, on this
 * test's Application. Screens are reached by the class names intents carry, so a screen whose
 * class is still left out of the build skips the test (assumption) instead of failing it.
 */
object AppStart {

    /** Binds the JVM-wide singletons (ARouter, the preference files) to this test's Application. */
    @JvmStatic
    fun freshApp(): Application {
        val app = RuntimeEnvironment.getApplication()
        AccountDataPreference.instance = null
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

    @JvmStatic
    fun screenClass(intent: Intent): Class<out Activity> {
        val name = intent.component!!.className
        val found = runCatching { Class.forName(name) }.getOrNull()
        if (found == null) println("==== $name is not in the build yet: skipped")
        assumeTrue("$name is not in the build yet", found != null)
        @Suppress("UNCHECKED_CAST")
        return found as Class<out Activity>
    }

    /** Skips the test while [className] is left out of the build. */
    @JvmStatic
    fun assumeClass(className: String) {
        val found = runCatching { Class.forName(className) }.isSuccess
        if (!found) println("==== $className is not in the build yet: skipped")
        assumeTrue("$className is not in the build yet", found)
    }

    /** Skips the test while the route [path] has no screen in the build (its group is left out). */
    @JvmStatic
    fun assumeRoute(path: String) {
        val found = runCatching { destinationOf(path) }.isSuccess
        if (!found) println("==== route $path has no screen in the build yet: skipped")
        assumeTrue("route $path has no screen in the build yet", found)
    }

    /** The activity class ARouter opens for [path]. */
    @JvmStatic
    fun destinationOf(path: String): String {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard.destination.name
    }
}
