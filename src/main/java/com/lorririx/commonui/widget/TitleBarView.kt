/*
 * A LinearLayout that inflates the title-bar layout into itself and configures it from XML
 * attributes at construction. The attributes cover the title text and colour, the root and inner
 * backgrounds, and the back, customer-service and message icons. Public setters change the same
 * views afterwards. Taps on the icons go to the TitleBarClickListener set through
 * setTitleClickListener. Until a listener is set, the safe calls make those taps do nothing.
 */
package com.lorririx.commonui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.TitleBarBinding
import app.session.PackageFlavors
import listener.TitleBarClickListener
import res.ColorResources
import res.DrawableResources
import res.StyleableResources
import extensions.onSingleClick as click

class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block, so the binding exists when applyAttributes runs.
     * Passing this as the parent attaches the inflated views as children.
     */
    private val binding = TitleBarBinding.inflate(LayoutInflater.from(context), this)
    private var clickListener: TitleBarClickListener? = null

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Every attribute must be read before recycle() below. After that call the TypedArray can
        // no longer be used.
        val attributes = context.obtainStyledAttributes(attrs, StyleableResources.TitleBarView)
        val title = attributes.getString(StyleableResources.TitleBarView_titleText)
        val titleColor = attributes.getColor(
            StyleableResources.TitleBarView_titleTextColor,
            ContextCompat.getColor(context, ColorResources.common_white)
        )
        // -1 marks a resource attribute that is absent, and the checks below test for it.
        val titleParentBackground =
            attributes.getResourceId(StyleableResources.TitleBarView_titleParentBackground, -1)
        val titleDetailBackground =
            attributes.getResourceId(StyleableResources.TitleBarView_titleDetailBackground, -1)
        val backImage = attributes.getResourceId(StyleableResources.TitleBarView_backImage, -1)
        val isShowBackImage =
            attributes.getBoolean(StyleableResources.TitleBarView_backImageVisibility, false)
        val isShowServiceImage =
            attributes.getBoolean(StyleableResources.TitleBarView_serviceImageVisibility, false)
        // When no attribute is given, the service icon falls back to icon_customer_service, and it
        // is applied even while the icon is hidden.
        val serviceImage = attributes.getResourceId(
            StyleableResources.TitleBarView_serviceImageResource, DrawableResources.icon_customer_service
        )
        val isShowMessageImage =
            attributes.getBoolean(StyleableResources.TitleBarView_messageImageVisibility, false)
        attributes.recycle()

        // clickBarView codes: 0 = right icon, 1 = customer service, 2 = message
        binding.viewBarIvBack.click { clickListener?.clickBack() }
        binding.viewBarIvCustomerService.click { clickListener?.clickBarView(1) }
        binding.viewBarFlMessage.click { clickListener?.clickBarView(2) }
        binding.viewBarIvRight.click { clickListener?.clickBarView(0) }

        binding.titleTextView.text = title
        binding.titleTextView.setTextColor(titleColor)
        // Any padding coming from XML or a style is cleared.
        setPadding(0, 0, 0, 0)
        // With no parent background given, the listed flavors put public_page_bg on the inner
        // container, while every other flavor puts icon_title_top_bg on the root.
        if (titleParentBackground == -1) {
            when {
                PackageFlavors.isFlavorAlpha() || PackageFlavors.isFlavorBeta() || PackageFlavors.isFlavorGamma()
                        || PackageFlavors.isFlavorDelta() || PackageFlavors.isFlavorEpsilon() ->
                    binding.titleBarContainer.setBackgroundResource(DrawableResources.public_page_bg)

                else ->
                    setBackgroundResource(DrawableResources.icon_title_top_bg)
            }
        } else {
            setBackgroundResource(titleParentBackground)
        }
        // This runs after the flavor branch, so an explicit detail background overrides
        // public_page_bg on the container.
        if (titleDetailBackground != -1) {
            binding.titleBarContainer.setBackgroundResource(titleDetailBackground)
        }
        // The back image is replaced only when the attribute is given. Its visibility is set
        // separately, and it stays hidden unless backImageVisibility is true.
        if (backImage != -1) {
            binding.viewBarIvBack.setImageResource(backImage)
        }
        binding.viewBarIvBack.isVisible = isShowBackImage
        binding.viewBarIvCustomerService.isVisible = isShowServiceImage
        binding.viewBarIvCustomerService.setImageResource(serviceImage)
        binding.viewBarFlMessage.isVisible = isShowMessageImage
    }

    fun setBackViewVisible(visible: Boolean) {
        binding.viewBarIvBack.isVisible = visible
    }

    fun setCustomerServiceVisible(visible: Boolean) {
        binding.viewBarIvCustomerService.isVisible = visible
    }

    /**
     * Setting an image also makes the back view visible. The customer-service and right-icon
     * setters below do the same.
     */
    fun setBackViewImage(imageRes: Int) {
        binding.viewBarIvBack.isVisible = true
        binding.viewBarIvBack.setImageResource(imageRes)
    }

    fun setCustomerServiceImage(imageRes: Int) {
        binding.viewBarIvCustomerService.isVisible = true
        binding.viewBarIvCustomerService.setImageResource(imageRes)
    }

    fun setRightIcon(drawable: Drawable) {
        binding.viewBarIvRight.isVisible = true
        binding.viewBarIvRight.setImageDrawable(drawable)
    }

    /**
     * Both arguments are resource ids, and the colour is resolved here. setTitleTextColor instead
     * takes an already-resolved colour int.
     */
    fun setTitleAndColor(titleRes: Int, colorRes: Int) {
        binding.titleTextView.setText(titleRes)
        binding.titleTextView.setTextColor(
            ContextCompat.getColor(context, colorRes)
        )
    }

    /**
     * This targets the root view, while setTitleBarBackground targets the inner container. The two
     * backgrounds can be set independently.
     */
    fun setRootBackground(resId: Int) {
        setBackgroundResource(resId)
    }

    fun setTitleBarBackground(resId: Int) {
        binding.titleBarContainer.setBackgroundResource(resId)
    }

    fun setTitle(resId: Int) {
        binding.titleTextView.setText(resId)
    }

    /**
     * Replaces any earlier listener, and all four click handlers set in applyAttributes pick up
     * the new one.
     */
    fun setTitleClickListener(titleBarClickListener: TitleBarClickListener) {
        clickListener = titleBarClickListener
    }

    fun setTitleTextColor(color: Int) {
        binding.titleTextView.setTextColor(color)
    }

    fun setTitle(text: String) {
        binding.titleTextView.text = text
    }
}
