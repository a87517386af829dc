package com.fenvirex.dompet.loan.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.config.StyleRes
import app.databinding.RaiseCreditCouponDialogBinding
import app.listener.CancelableCallback
import app.prefs.AppConfigCache
import display.ColorAlpha
import com.lorririx.framworklib.base.BaseDialog

class WorthDialog(context: Context) : BaseDialog(context, StyleRes.dialog_common_style), View.OnClickListener {
    private lateinit var binding: RaiseCreditCouponDialogBinding
    private var listener: CancelableCallback? = null

    private val widthRatio = 0.95f

    fun setListener(listener: CancelableCallback) {
        this.listener = listener
    }

    /**
     * Neither click dismisses the dialog; closing is left to the listener, since back press is
     * disabled below.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            binding.iconImage.id -> {
                listener?.cancel()
            }
            binding.titleText.id -> {
                listener?.onResult(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RaiseCreditCouponDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val lp = window!!.attributes
        if (widthRatio > 0) {
            // Width is a share of screen width, e.g. 1080 px × 0.95 = 1026 px; height keeps the
            // window default.
            lp.width = (ColorAlpha.screenWidth(context) * widthRatio).toInt()
        }
        window!!.attributes = lp
        setCancelable(false)
        binding.actionText.setText(AppConfigCache.availableRaiseCreditCoupon?.worth)
        binding.iconImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }
}
