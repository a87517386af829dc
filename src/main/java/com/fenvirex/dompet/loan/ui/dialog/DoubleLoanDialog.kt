/*
 * Shows a full-window, non-cancelable coupon dialog whose close and collect buttons only forward
 * to CouponListener. The dialog never dismisses itself, so the listener has to close it.
 */
package com.fenvirex.dompet.loan.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import extensions.onSingleClick as setThrottledClick
import res.R

class DoubleLoanDialog(context: Context, val listener: CouponListener?) : AppCompatDialog(context) {

    /**
     * The lazy lookups run after setContentView in onCreate, and findViewById may return null,
     * hence the safe calls below.
     */
    private val closeButton by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val collectButton by lazy { findViewById<TextView>(R.id.tv_collect) }

    interface CouponListener {
        fun onCollect()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_double_loan)
        initView()
    }

    private fun initView() {
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D000000")))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The back key does not close the dialog; only the listener callbacks can act.
        setCancelable(false)

        closeButton?.setThrottledClick {
            listener?.close()
        }

        collectButton?.setThrottledClick {
            listener?.onCollect()
        }
    }
}
