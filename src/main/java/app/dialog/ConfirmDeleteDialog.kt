/*
 * Shows a delete-confirmation dialog whose choice reaches the caller as one Boolean callback.
 * Setters store the title, content and single-button flag in fields and also push them into the
 * views when those exist. onCreate inflates the layout, looks up the views, and applies the stored
 * values, so setters may be called before or after showing. Every button dismisses the dialog and
 * then reports false (close, cancel) or true (either OK).
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import res.IdRes
import res.LayoutRes
import res.StyleRes
import com.lorririx.framworklib.base.BaseDialog

class ConfirmDeleteDialog  (context: Context) : BaseDialog(context, StyleRes.dialog_common_style) {

    /**
     * Kept so a value set before onCreate can still be shown once contentView exists.
     */
    private var content: String? = null

    private var singleButton = false

    //取消false，确认true
    private var callback: ((Boolean) -> Unit)? = null

    private var buttonLayout: View? = null

    private var singleOkButton: View? = null

    private var contentView: TextView? = null

    private var titleView: TextView? = null

    private var statusIcon: ImageView? = null

    private var title: String? = null

    /**
     * The icon id is not stored, so this has an effect only after onCreate has found statusIcon.
     */
    fun setStatusIcon(iconResId: Int) {
        statusIcon?.setImageResource(iconResId)
    }

    fun setContent(content: String) {
        this.content = content
        contentView?.text = content
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * Before onCreate both views are null, so only the flag changes and onCreate applies it later.
     */
    fun setSingleButton(singleButton: Boolean) {
        this.singleButton = singleButton
        buttonLayout?.visibility = if (singleButton) View.GONE else View.VISIBLE
        singleOkButton?.visibility = if (singleButton) View.VISIBLE else View.GONE
    }

    fun setTitle(tittle: String) {
        this.title = tittle
        titleView?.text = title
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_delete)
        buttonLayout = findViewById(IdRes.ll_layout_button)
        singleOkButton = findViewById(IdRes.tv_single_ok)
        statusIcon = findViewById(IdRes.delete_dialog_iv_status)

        val cancelButton = findViewById<View>(IdRes.cancel)
        val okButton = findViewById<View>(IdRes.ok)
        if (singleButton) {
            buttonLayout?.visibility = View.GONE
            singleOkButton?.visibility = View.VISIBLE
        } else {
            buttonLayout?.visibility = View.VISIBLE
            singleOkButton?.visibility = View.GONE
        }
        // The non-null assertion throws if the layout has no view with this id.
        findViewById<View>(IdRes.iv_close)!!.setOnClickListener({ view -> onCloseClick(view) })
        contentView = findViewById(IdRes.content)
        titleView = findViewById(IdRes.delete_dialog_tittle)
        // Content is always written, even when null, so the layout's own text is cleared.
        contentView?.text = content
        // An empty or unset title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
        cancelButton!!.setOnClickListener({ view -> onCancelClick(view) })
        okButton!!.setOnClickListener { view -> onOkClick(view) }
        singleOkButton?.setOnClickListener { view -> onSingleOkClick(view) }

    }

    /**
     * The close icon reports false, the same as cancel.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        callback?.invoke(false)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback?.invoke(false)
    }

    private fun onOkClick(view: View) {
        dismiss()
        callback?.invoke(true)
    }

    private fun onSingleOkClick(view: View) {
        dismiss()
        callback?.invoke(true)
    }

}
