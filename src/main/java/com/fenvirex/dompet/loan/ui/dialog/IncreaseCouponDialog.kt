/*
 * Shows a modal, non-cancelable, centered popup that states how much a coupon adds, using the
 * amount in the IncreaseCouponData passed to the constructor. Callers build it through
 * newInstance, which attaches the confirm callback, and show it under getTag(). onCreateView
 * inflates the binding, and onViewCreated then styles the window, wires the two buttons and fills
 * the texts. Both buttons close the dialog through dismissDialog, but only the confirm button then
 * runs the callback.
 */
package com.fenvirex.dompet.loan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.config.ColorIds
import app.config.LayoutRes
import app.config.LivenessStrings
import app.config.StyleRes
import app.databinding.BaseImageTextBinding
import app.locale.FormatterFactory
import com.lanvaza.vn.commonres.utils.MoneyFormatter

class IncreaseCouponDialog(private val couponData: IncreaseCouponData = IncreaseCouponData()) :
    DialogFragment() {

    companion object {
        private val TAG = IncreaseCouponDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(
            data: IncreaseCouponData,
            onConfirm: (() -> Unit)?
        ): IncreaseCouponDialog {
            // The callback is stored only in this instance's field and is not kept in the
            // fragment's arguments.
            return IncreaseCouponDialog(data).also { it.onConfirmListener = onConfirm }
        }
    }

    private var binding: BaseImageTextBinding? = null

    private var onConfirmListener: (() -> Unit)? = null

    /**
     * Dismisses only while the dialog exists and is showing. The state-loss variant lets this run
     * even after the host has saved its state.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates (rotation, process restore) has neither the data nor the
        // listener, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * With a context, the shared dialog style is applied. Without one, the framework's default
     * dialog is used.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        return if (context != null)
            Dialog(context, StyleRes.dialog_common_style)
        else
            super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, LayoutRes.dialog_frgm_increase_count, container, false
        )
        binding?.setLifecycleOwner(this)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            val window = dialog?.window
            if (window != null) {
                window.setDimAmount(0.8f)
                window.setBackgroundDrawableResource(ColorIds.liveness_transparent)
                window.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning the attributes object back to the window is the step that applies the
                // WRAP_CONTENT width and height set above.
                window.attributes = window.attributes
                window.setGravity(Gravity.CENTER)
            }
            // Back presses and touches outside do not close the dialog, so the two buttons are the
            // only way out.
            dialog?.setCancelable(false)
        }

        binding?.textFirst?.setOnClickListener {
            onConfirmClick()
        }
        binding?.imageRight?.setOnClickListener {
            onCloseClick()
        }

        // Texts are filled only while a context is attached. textThird shows the bare formatted
        // amount, while textSecond embeds the same amount in a localized sentence.
        context?.let {
            binding?.textFourth?.text = FormatterFactory.forCurrentRegion().displayText()
            binding?.textThird?.text =
                MoneyFormatter.formatAmount(couponData.amount, false)
            binding?.textSecond?.text = it.getString(
                LivenessStrings.loan_coupon_increase_amount_desc,
                MoneyFormatter.formatAmountText(couponData.amount)
            )
        }
    }

    private fun onCloseClick() {
        dismissDialog()
    }

    private fun onConfirmClick() {
        // The dialog starts closing before the callback runs, so anything the callback opens
        // appears with this dialog already going away.
        dismissDialog()
        onConfirmListener?.invoke()
    }


}
