package app.analytics

import android.util.Log

/** Debug line of the analytics wrappers. */
internal fun d(tag: String, message: String) {
    Log.d(tag, message)
}

/** Warning line of the analytics wrappers. */
internal fun w(tag: String, message: String) {
    Log.w(tag, message)
}
