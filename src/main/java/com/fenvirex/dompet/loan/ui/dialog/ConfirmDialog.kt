/*
 * Shows a dialog with two text buttons and passes each tap to an optional CancelableCallback. The
 * layout is inflated and the listeners are attached in onCreate.
 */
package com.fenvirex.dompet.loan.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.RetainDialogBinding
import app.listener.CancelableCallback

class ConfirmDialog(context: Context) : Dialog(context), View.OnClickListener {

    private var listener: CancelableCallback? = null

    /**
     * This is assigned only in onCreate, so reading it before the dialog has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RetainDialogBinding

    fun setListener(listener: CancelableCallback) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id does nothing. Without a listener, neither branch has any
        // effect.
        when (v?.id) {
            binding.confirmText.id -> {
                listener?.cancel()
            }

            binding.cancelText.id -> {
                listener?.onResult(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RetainDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.confirmText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
    }

}
