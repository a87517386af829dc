/*
 * Shows an upgrade prompt built on a lazily inflated view binding. showSelf closes any earlier
 * display, logs an analytics event, wires the button callbacks, fills in the text and icon, sets
 * visibility, and then shows the dialog. Every button click goes through dismissSelf, so the
 * dialog closes before the supplied callback runs. An updateMode of "force" hides the cancel and
 * close buttons, and the confirm path then calls ActivityHolder.exit after opening the update
 * link.
 */
package com.fenvirex.dompet.common.upgrade

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.analytics.EventManager
import databinding.UpgradeDialogBinding
import res.R
import core.ActivityHolder
import com.lanvaza.vn.commonres.model.UpgradeVerInfo
import com.lorririx.commonui.dialog.EasyDialogData
import com.lorririx.commonui.dialog.EasyDialogVisibility
import ui.ViewFinder
import k4.AppLinkHelper

class UpgradeDialog(context: Context) : AppCompatDialog(context, R.style.dialog_common_style) {

    /**
     * Dismisses only while the dialog is showing, but runs the action either way, so a callback
     * still fires if the dialog is already closed.
     */
    fun dismissSelf(action: (() -> Unit)? = null) {
        if (isShowing) {
            dismiss()
        }
        action?.invoke()
    }

    /**
     * Uses one flag for both back-press cancelling and outside-touch cancelling.
     */
    fun setDismissable(cancelable: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    /**
     * Inflated on first access and shared by the bind methods and onCreate, so binding can happen
     * before show() and still affect the content set later.
     */
    val _binding: UpgradeDialogBinding by lazy {
        UpgradeDialogBinding.inflate(layoutInflater)
    }

    fun showSelf(info: UpgradeVerInfo, onCancel: (() -> Unit)? = null) {
        dismissSelf()
        EventManager.logEventWithParams(
            "remind_update_toast",
            mapOf("updateMode" to (info.updateMode ?: ""))
        )

        // Any other updateMode, including null or an empty string, is treated as an optional
        // update.
        val isForceUpdate = "force" == info.updateMode
        bindAction(
            {
                EventManager.logEvent("remind_update_ignore")
                onCancel?.invoke()
            },
            {
                EventManager.logEvent("remind_update_click")
                context.applicationContext?.let {
                    AppLinkHelper.open(it, info, null)
                }
                // Runs after dismissal and after the link is opened.
                if (isForceUpdate) ActivityHolder.exit()
            }
        )

        bindData(
            EasyDialogData(
                info.updateLog ?: "",
                R.drawable.icon_dialog_upgrade,
                context.getString(R.string.dialog_upgrade_exit),
                context.getString(R.string.dialog_upgrade_update)
            )
        )

        bindVisibility(
            EasyDialogVisibility(
                close = if (isForceUpdate) View.INVISIBLE else View.VISIBLE,
                cancel = if (isForceUpdate) View.GONE else View.VISIBLE
            )
        )
        show()
    }

    fun bindAction(
        cancel: (() -> Unit)? = null,
        confirm: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        if (null == cancel) {
            _binding.cancel?.let { ViewFinder.hide(it) }
        } else {
            _binding.cancel?.let { ViewFinder.show(it) }
            ViewFinder.setOnClick(_binding.cancel) { this.dismissSelf(cancel) }
        }

        if (null == confirm) {
            _binding.confirm?.let { ViewFinder.hide(it) }
        } else {
            // Unlike cancel, confirm is not explicitly shown here; its visibility comes only from
            // bindVisibility.
            ViewFinder.setOnClick(_binding.confirm) { this.dismissSelf(confirm) }
        }


        // Close always gets a listener, even when onClose is null, so it dismisses the dialog in
        // every case.
        ViewFinder.setOnClick(_binding.close) { this.dismissSelf(onClose) }
    }

    fun bindData(data: EasyDialogData) {

        _binding?.tips?.text = data.tips
        _binding?.icon?.setImageResource(data.resId)

        data.cancel?.let {
            _binding?.cancel?.setTivText(it)
        }

        data.confirm?.let {
            _binding?.confirm?.setTivText(it)
        }

        // 字段可为空
    }

    fun bindVisibility(data: EasyDialogVisibility) {
        // 字段不可为空
        _binding?.close?.setVisibility(data.close)
        // Icon and confirm are applied as well; showSelf sets only close and cancel, so these two
        // take the EasyDialogVisibility defaults.
        _binding?.icon?.setVisibility(data.icon)
        _binding?.cancel?.setVisibility(data.cancel)
        _binding?.confirm?.setVisibility(data.confirm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
    }
}
