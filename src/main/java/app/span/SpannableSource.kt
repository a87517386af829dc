package app.span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Text being styled: spans are set on [text] through [RangeSpan]s, then [build] gives the result.
 */
interface SpannableSource {
    val context: Context
    val text: SpannableStringBuilder

    /** The theme's primary text colour, the base for derived colours. */
    val textColor: Int

    fun build(): Spanned
}
