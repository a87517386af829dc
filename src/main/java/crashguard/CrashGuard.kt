package crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield for background helpers: once an object has thrown, it is marked and its later
 * calls return early (they check isObjectCrashing) instead of crashing the app again.
 */
object CrashGuard {

    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = synchronized(crashingObjects) { obj in crashingObjects }

    /**
     * Logs the throwable and marks [obj] as crashing.
     */
    @JvmStatic
    fun handleThrowable(error: Throwable?, obj: Any) {
        Log.e("CrashGuard", "${obj.javaClass.name} failed and is disabled", error)
        synchronized(crashingObjects) { crashingObjects.add(obj) }
    }
}
