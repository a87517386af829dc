package util

import android.content.Context

/**
 * Height of the display in pixels (the app window's metrics).
 */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
