package click

import android.view.View
import extensions.onSingleClick

/**
 * Click actions set by view argument rather than as an extension; repeat taps within 300 ms are
 * ignored.
 */
object ViewClickUtil {

    fun setThrottleClick(view: View?, action: (View) -> Unit) {
        view?.onSingleClick(action)
    }

    fun setOnClick(view: View?, action: (View) -> Unit) {
        setThrottleClick(view, action)
    }
}
