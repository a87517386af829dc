/*
 * Horizontal row made of a text label and an optional icon, inflated from a layout and set up from
 * TextIconView attributes. The init block reads the text, colour, size, style, icon visibility,
 * icon and background, and falls back to defaults for any attribute that is missing. The setters
 * then change the text, colour and icon visibility at runtime. Both child views are nullable, so
 * every call on them uses the null-safe form and does nothing if the layout lacks the matching id.
 */
package com.lorririx.commonui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import contextutil.ContextHelper
import res.ColorResources
import res.DrawableResources
import res.IdRes
import res.LayoutResources
import res.StyleableResources

/**
 * 描述：公共文本图标控件
 */
class TextIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null,
                                             defStyle:Int=0):LinearLayout(context, attrs, defStyle) {

    private val textView: TextView?
    private val iconView: ImageView?

    init {
        orientation = HORIZONTAL
        // Because the view is attached to this layout, the returned view is this layout, and the
        // lookups search the inflated children.
        val view = LayoutInflater.from(context).inflate(LayoutResources.common_text_icon_view, this, true)
        textView = view.findViewById(IdRes.tv_text)
        iconView = view.findViewById(IdRes.iv_icon)
        val typeArray = context.obtainStyledAttributes(attrs, StyleableResources.TextIconView)
        val text = typeArray.getString(StyleableResources.TextIconView_tivText)
        if (!text.isNullOrEmpty()) {
            textView?.text = text
        }
        textView?.setTextColor(typeArray.getColor(
            StyleableResources.TextIconView_tivTextColor, ContextHelper.getColor(context, ColorResources.common_white)))
        // A size of 0 means the attribute is absent, and the text size from the layout is kept.
        val textSize = typeArray.getDimensionPixelSize(StyleableResources.TextIconView_tivTextSize, 0).toFloat()
        if (textSize > 0) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // The style integer goes straight to Typeface.defaultFromStyle; 0 is normal.
        textView?.typeface = Typeface.defaultFromStyle(typeArray.getInt(StyleableResources.TextIconView_tivTextStyle, 0))
        // The attribute's integer becomes the visibility as is, with visible as the default.
        iconView?.visibility = typeArray.getInt(StyleableResources.TextIconView_tivImageIconVisibility, VISIBLE)
        // An icon resource is loaded only when the icon is visible, and defaults to the white
        // right arrow.
        if (iconView?.visibility == VISIBLE) {
            iconView?.setImageResource(typeArray.getResourceId(StyleableResources.TextIconView_tivImageIcon, DrawableResources.icon_right_white))
        }
        val bgResId = typeArray.getResourceId(StyleableResources.TextIconView_tivBackground, DrawableResources.public_button_selector)
        setBackgroundResource(bgResId)
        // The attributes are read before recycle, since the TypedArray must not be used after it.
        typeArray.recycle()
    }

    fun setTivText(textRes:Int) {
        textView?.setText(textRes)
    }

    fun setTivText(text: String) {
        textView?.text = text
    }

    fun setTivTextColor(color: Int) {
        textView?.setTextColor(color)
    }

    fun setTivIconVisible(visible:Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        iconView?.visibility =  if (visible) VISIBLE else GONE
    }
}
