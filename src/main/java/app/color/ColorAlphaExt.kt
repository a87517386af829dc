package app.color

import android.graphics.Color

/**
 * The same colour with its alpha replaced: 0f is transparent, 1f opaque (values outside are
 * clamped).
 */
fun Int.withAlpha(alpha: Float): Int {
    val a = (alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
    return Color.argb(a, Color.red(this), Color.green(this), Color.blue(this))
}
