package listener

import android.view.View

/**
 * A tap on a list row: the view that was tapped and the row's adapter position.
 */
fun interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
