/*
 * Builds and shows an AlertDialog whose title and message come from string resources and whose
 * single button has no listener, so tapping it just closes the dialog.
 */
package rules

import android.content.Context
import androidx.appcompat.app.AlertDialog
import mine.R

/** The loan-benefit (equity) package's rules, closed with one button. */
class RuleDialog(private val context: Context) {

    /**
     * Each call builds a new dialog, already on screen when returned, so the caller can dismiss it
     * or attach listeners.
     */
    fun show(): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.mine_equity_rule_title)
            .setMessage(R.string.mine_equity_rule_content)
            .setPositiveButton(R.string.mine_equity_close, null)
            .show()
    }
}
