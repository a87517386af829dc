package app.span

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Styles [text] in place; [build] returns it with every span set so far.
 */
class SpannableTextBuilder(
    override val context: Context,
    override val text: SpannableStringBuilder
) : SpannableSource {

    override val textColor: Int by lazy {
        // The theme's textColorPrimary; black when the theme has none.
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            Color.BLACK
        } else if (value.resourceId != 0) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    override fun build(): Spanned = text
}
