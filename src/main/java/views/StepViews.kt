package views

import android.view.View

/**
 * Views of the loan steps header: a finished step's own icons give way to the frame's "done"
 * picture (markDone hides them); prepare shows a view the plain header keeps hidden (the phone
 * credit texts). Both ignore a null view.
 */
fun View?.markDone() {
    this?.visibility = View.GONE
}

fun View?.prepare() {
    this?.visibility = View.VISIBLE
}
