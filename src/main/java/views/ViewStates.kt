package views

import android.view.View

/**
 * Enabled state of action views (a coupon's "use" button): a disabled view ignores taps and draws
 * its disabled state. A null view is skipped.
 */
object ViewStates {

    @JvmStatic
    fun enable(view: View?) {
        view?.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View?) {
        view?.isEnabled = false
    }
}
