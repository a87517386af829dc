/*
 * Adds a tap-to-clear icon to the right side of an EventTextView text field. A TextWatcher, the
 * focus callback and setClearSuppressed all pass through setClearIconVisible, which shows the icon
 * only while text is present and suppression is off. onTouchEvent clears the text when a finger
 * lifts inside the icon's strip. Disabling the view turns suppression on, so the icon stays hidden
 * afterwards.
 */
package com.lorririx.commonui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import baseview.EventTextView
import res.DrawableResources
import resutil.ResourceHelper

/**
 * 描述：带清除按钮的输入框
 */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null,
                                              defStyle:Int=android.R.attr.editTextStyle): EventTextView(context, attrs, defStyle) {
    /**
     * Uses the right drawable given in the layout if there is one, otherwise a default icon.
     */
    private var clearIcon : Drawable ?= null

    private var clearSuppressed = false

    init {
        // Index 2 of compoundDrawables is the right slot; the order is left, top, right, bottom.
        clearIcon = compoundDrawables[2] ?: ResourceHelper.getDrawable(resources, DrawableResources.login_guanbi_icon, null)
        // setCompoundDrawables does not size drawables itself, so bounds must be set. Each side
        // gets 5 extra pixels, so a 40x40 icon gets 45x45 bounds.
        clearIcon?.setBounds(0, 0, clearIcon!!.intrinsicWidth + 5, clearIcon!!.intrinsicHeight + 5)
        setClearIconVisible(false)
        addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit, focused or not, so typing shows the icon and clearing hides
                // it.
                setClearIconVisible(charSequence.isNotEmpty())
            }
            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Passing null for the right slot removes the icon while the other three drawables stay as
        // they are.
        val icon = if (visible && !clearSuppressed) clearIcon else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], icon, compoundDrawables[3])
    }

    fun setClearSuppressed(suppressed: Boolean) {
        clearSuppressed = suppressed
        // Blank or null text counts as empty here, so whitespace-only text hides the icon.
        setClearIconVisible(hasFocus() && !(text ?: "").isBlank())
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        if (hasFocus) {
            setClearIconVisible(!(text ?: "").isBlank())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The identity check makes taps count only while the icon is actually shown.
            if (clearIcon != null && isEnabled && !clearSuppressed && compoundDrawables[2] === clearIcon
                && (event.x > width - paddingRight - clearIcon!!.intrinsicWidth)
                && (event.x < (width - paddingRight))) {
                // Clearing the text fires the watcher, which hides the icon again.
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            setClearSuppressed(true)
        }
    }
}
