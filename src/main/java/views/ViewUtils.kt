package views

import android.view.View

/**
 * Visibility helpers for views a layout may omit: a null view is skipped.
 */
object ViewUtils {

    /** Takes the view out of the layout (GONE). */
    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
