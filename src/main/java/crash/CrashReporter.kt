package crash

import android.util.Log

/**
 * Where caught exceptions are reported. There is no crash-reporting service in this build, so they
 * go to the log (tag "CrashReporter") and the last one is kept for inspection.
 */
class CrashReporter private constructor() {

    @Volatile
    var lastException: Throwable? = null
        private set

    fun recordException(error: Throwable) {
        lastException = error
        Log.e("CrashReporter", "recorded exception", error)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
