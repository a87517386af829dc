package dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.loan.tcredit.R

/**
 * A small message dialog: optional title, a message, Cancel and a confirm button. Each setter has
 * the names its callers use (setTitleText / setTitle, setContent / setMessage, useSingleButton /
 * hideCancelButton, setConfirm / setPositiveButton / setConfirmButton). Cancel dismisses; the
 * confirm button runs its action (by default it only dismisses). setContentView(view) replaces the
 * whole content with the caller's own layout.
 */
class TipsDialog(activity: Activity) : Dialog(activity, R.style.dialog_common_style) {

    private val titleView: TextView
    private val contentView: TextView
    private val cancelView: TextView
    private val confirmView: TextView

    init {
        setContentView(R.layout.home_dialog_tips)
        titleView = findViewById<TextView>(R.id.tips_title)!!
        contentView = findViewById<TextView>(R.id.tips_content)!!
        cancelView = findViewById<TextView>(R.id.tips_cancel)!!
        confirmView = findViewById<TextView>(R.id.tips_confirm)!!
        cancelView.setOnClickListener { dismiss() }
        confirmView.setOnClickListener { dismiss() }
    }

    fun setTitleText(title: CharSequence?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setTitle(title: CharSequence?) = setTitleText(title)

    fun setContent(content: CharSequence?) {
        contentView.text = content
    }

    fun setMessage(message: CharSequence?) = setContent(message)

    fun useSingleButton() {
        cancelView.visibility = View.GONE
    }

    fun hideCancelButton() = useSingleButton()

    fun setConfirm(text: CharSequence?, action: () -> Unit) {
        confirmView.text = text
        confirmView.setOnClickListener { action() }
    }

    fun setPositiveButton(text: CharSequence?, action: () -> Unit) = setConfirm(text, action)

    fun setConfirmButton(text: CharSequence?, action: () -> Unit) = setConfirm(text, action)
}
