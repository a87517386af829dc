package com.lorririx.basic.message.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Message text that shows its first [foldedLines] lines, ended by an ellipsis, until tapped; a tap
 * unfolds the whole text and the next tap folds it again. The state flips before the click
 * listener runs, so a listener reads the new state through [isExpanded].
 */
class FoldMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false
    private var fullString: String? = null
    var foldedLines = 2

    init {
        isClickable = true
        ellipsize = TextUtils.TruncateAt.END
        applyState()
    }

    fun isExpanded(): Boolean = expanded

    /** Sets the state without touching the text; the next [setFullString] shows it. */
    fun setExpandedOnly(expanded: Boolean) {
        this.expanded = expanded
    }

    /** Shows [text] (null as empty) folded or unfolded as the current state says. */
    fun setFullString(text: String?) {
        fullString = text ?: ""
        setText(fullString)
        applyState()
    }

    override fun performClick(): Boolean {
        expanded = !expanded
        applyState()
        return super.performClick()
    }

    private fun applyState() {
        maxLines = if (expanded) Int.MAX_VALUE else foldedLines
    }
}
