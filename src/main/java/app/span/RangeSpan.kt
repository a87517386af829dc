package app.span

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A range of [text] from [start] to [end], both inclusive, styled with span [flags].
 */
class RangeSpan(val text: Spannable, val start: Int, val end: Int, val flags: Int) {

    /** Alpha set by applyAlphaColor, kept by later colour changes; null until then. */
    internal var alpha: Int? = null

    internal fun setSpan(span: Any) {
        text.setSpan(span, start, end + 1, flags)
    }
}

/**
 * Colours the range and remembers the colour's alpha for later applyColor calls.
 */
fun RangeSpan.applyAlphaColor(color: Int) {
    alpha = Color.alpha(color)
    setSpan(ForegroundColorSpan(color))
}

/**
 * Colours the range; after applyAlphaColor the new colour keeps that alpha.
 */
fun RangeSpan.applyColor(color: Int) {
    val a = alpha
    setSpan(ForegroundColorSpan(if (a == null) color else Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))))
}

/**
 * Makes the range a link in [color], without underline, that runs [onClick] when tapped (the text
 * view needs LinkMovementMethod).
 */
fun RangeSpan.clickSpan(color: Int, onClick: () -> Unit) {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    })
}

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

object SpanStyler {
    fun setClickableSpan(range: RangeSpan, color: Int, onClick: () -> Unit) {
        range.clickSpan(color, onClick)
    }
}

object ResourceColors {
    fun getColor(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)
}
