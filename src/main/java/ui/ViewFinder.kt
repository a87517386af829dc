package ui

import android.content.res.Resources
import android.view.View

/**
 * Small view helpers the screens and dialogs share: show / hide a view, set its click action, and
 * convert dp to pixels with the device density.
 */
object ViewFinder {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** The same as [hide]. */
    @JvmStatic
    fun hideView(view: View?) = hide(view)

    /** Runs [action] when [view] is clicked; a null view is ignored. */
    @JvmStatic
    fun setOnClick(view: View?, action: () -> Unit) {
        view?.setOnClickListener { action() }
    }

    /** [dp] in pixels at the device density, rounded. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
