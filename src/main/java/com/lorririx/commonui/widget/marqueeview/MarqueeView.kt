package com.lorririx.commonui.widget.marqueeview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * The home page's bulletin line: one text at a time, the next one flipping in every [interval] ms
 * while there is more than one. setData, setItems and setBulletins are the names the three home
 * pages use for the same thing; null texts show as empty lines.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    var interval: Int = 3000
        set(value) {
            field = value
            flipInterval = value
        }

    private val texts = ArrayList<String>()

    init {
        flipInterval = interval
    }

    /** The texts shown, in order. */
    val items: List<String> get() = texts

    fun setData(list: List<String?>) {
        stopFlipping()
        removeAllViews()
        texts.clear()
        list.forEach { texts.add(it ?: "") }
        texts.forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
            })
        }
        if (texts.size > 1) {
            startFlipping()
        }
    }

    fun setItems(list: List<String?>) = setData(list)

    fun setBulletins(list: List<String?>) = setData(list)
}
