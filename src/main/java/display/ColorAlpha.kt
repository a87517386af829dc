package display

import android.content.Context
import android.content.res.Resources
import android.view.View
import util.screenHeight

/**
 * Screen sizes and dp conversion for layout code.
 */
object ColorAlpha {

    /**
     * dp to pixels with the context's density, rounded to the nearest pixel (at least 1 px for a
     * positive value). A null context uses the system density.
     */
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        val px = dp * density
        return if (px > 0f && px < 1f) 1 else (px + 0.5f).toInt()
    }

    fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    /**
     * dp to pixels with the system density, for code that has no context at hand.
     */
    fun dp2px(dp: Float): Int = dp2px(null, dp)

    fun dp(value: Float): Int = dp2px(null, value)

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.screenHeight()

    /**
     * Sets all four paddings of a view; a null view is ignored.
     */
    fun setViewPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }
}
