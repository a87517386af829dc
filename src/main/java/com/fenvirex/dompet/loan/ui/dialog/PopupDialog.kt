package com.fenvirex.dompet.loan.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.DialogRaiseCreditBinding
import app.listener.CancelableCallback
import display.ColorAlpha

class PopupDialog(context: Context) : Dialog(context), View.OnClickListener {
    private lateinit var binding: DialogRaiseCreditBinding
    private var listener: CancelableCallback? = null

    private val widthRatio = 0.8f

    fun setListener(listener: CancelableCallback) {
        this.listener = listener
    }

    /**
     * Clicks never dismiss the dialog itself; with cancel disabled, the listener has to close it.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            binding.ivIcon.id -> {
                listener?.cancel()
            }
            binding.tvTitle.id -> {
                listener?.onResult(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRaiseCreditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val lp = window!!.attributes
        if (widthRatio > 0) {
            // Width is 80% of screen width, e.g. 1080 px × 0.8 = 864 px.
            lp.width = (ColorAlpha.screenWidth(context) * widthRatio).toInt()
        }
        // Clearing the window background leaves only the layout's own drawing visible around the
        // content.
        window?.setBackgroundDrawable(null)
        window!!.attributes = lp
        setCancelable(false)
        binding.ivIcon.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
    }

}
