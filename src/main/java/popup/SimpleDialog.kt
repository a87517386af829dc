package popup

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import mine.R

/**
 * The loan-benefit rules with a refund button. The confirm listener gets the dialog and the
 * button that was pressed: DialogInterface.BUTTON_POSITIVE (-1) asks for the refund,
 * BUTTON_NEGATIVE (-2) only closes.
 */
class SimpleDialog(private val context: Context) {

    private var confirmListener: DialogInterface.OnClickListener? = null

    fun setOnConfirmListener(listener: DialogInterface.OnClickListener) {
        confirmListener = listener
    }

    fun show(): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.mine_equity_rule_title)
            .setMessage(R.string.mine_equity_rule_content)
            .setPositiveButton(R.string.mine_equity_refund, confirmListener)
            .setNegativeButton(R.string.mine_equity_close, confirmListener)
            .show()
    }
}
