package styling

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/** Text with one part drawn in a colour. */
object TextStyler {

    /**
     * [text] followed by [highlight] in the colour [colorRes] ("Basic information ₦20"); when
     * [text] already contains [highlight], that occurrence is coloured instead.
     */
    @JvmStatic
    fun highlight(context: Context, text: String, highlight: String, colorRes: Int): CharSequence {
        val builder = SpannableStringBuilder(text)
        var start = text.indexOf(highlight)
        if (start < 0) {
            if (builder.isNotEmpty()) builder.append(' ')
            start = builder.length
            builder.append(highlight)
        }
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
