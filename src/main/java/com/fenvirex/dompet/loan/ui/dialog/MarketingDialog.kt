/*
 * Shows a modal, non-cancelable popup whose main content is a promotion image, which Glide loads
 * from the imgUrl of the ActivityItem2 given to the constructor. newInstance attaches the confirm
 * callback. onCreateView inflates the binding, and onViewCreated sets up the window, the click
 * handlers and the image load. Tapping the title closes the dialog and hands the same item back to
 * the callback, leaving the follow-up to the caller. Tapping the arrow only closes it.
 */
package com.fenvirex.dompet.loan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import config.AppSettings
import app.config.ColorIds
import app.config.LayoutRes
import app.config.StyleRes
import app.databinding.LoanGuidelineBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.lanvaza.vn.commonres.model.ActivityItem2

class MarketingDialog(private val marketingData: ActivityItem2 = ActivityItem2()) :
    DialogFragment() {

    companion object {
        private val TAG = MarketingDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(
            data: ActivityItem2,
            onConfirm: ((ActivityItem2) -> Unit)?
        ): MarketingDialog {
            // The callback lives only in this instance's field and is not part of the fragment's
            // arguments.
            return MarketingDialog(data).also { it.onConfirmListener = onConfirm }
        }
    }

    private var binding: LoanGuidelineBinding? = null

    private var onConfirmListener: ((ActivityItem2) -> Unit)? = null

    /**
     * Acts only while the dialog is showing. The state-loss variant avoids failing after the host
     * has saved its state.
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
            inflater, LayoutRes.dialog_frgm_marketing, container, false
        )
        binding?.setLifecycleOwner(this)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            val window = dialog?.window
            // Only the dim and the transparent background are set here, so the window keeps its
            // style's default size and gravity.
            if (window != null) {
                window.setDimAmount(0.8f)
                window.setBackgroundDrawableResource(ColorIds.liveness_transparent)
            }
            dialog?.setCancelable(false)
        }

        binding?.tvTitle?.setOnClickListener {
            onConfirmClick()
        }
        binding?.ivArrow?.setOnClickListener {
            onCloseClick()
        }

        // Glide.with(this) ties the request to this fragment's lifecycle. CenterInside scales the
        // image down to fit without cropping. The placeholder appears when imgUrl is null
        // (fallback) or when the load fails (error).
        binding?.ivLogo?.let {
            val options = RequestOptions.bitmapTransform(CenterInside())
                .fallback(AppSettings.ic_place_holder)
                .error(AppSettings.ic_place_holder)
            it.let {
                Glide.with(this)
                    .load(marketingData.imgUrl)
                    .apply(options)
                    .into(it)
            }
        }
    }

    private fun onCloseClick() {
        dismissDialog()
    }

    private fun onConfirmClick() {
        dismissDialog()
        // The callback receives the same item the dialog was built with, after dismissal has
        // begun.
        onConfirmListener?.invoke(marketingData)
    }


}
