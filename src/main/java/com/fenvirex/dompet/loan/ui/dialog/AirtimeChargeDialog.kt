/*
 * Shows a centered, non-cancelable promotional dialog, dimming the screen behind it. The
 * data-bound layout gets this fragment as its event handler. Tapping the title logs a click event
 * and closes the dialog. Tapping the right image only closes it. Each close goes through
 * dismissIfShowing, which logs a close event. Once the view exists, the dialog logs a show event
 * and asks a fragment-scoped AdViewModel for ad details.
 */
package com.fenvirex.dompet.loan.ui.dialog

import app.analytics.EventManager
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fenvirex.dompet.loan.viewmodel.AdViewModel
import app.databinding.ImageTextBinding
import res.R

class AirtimeChargeDialog : DialogFragment() {
    var binding: ImageTextBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let { Dialog(it, R.style.dialog_common_style) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe-call chain allows a null binding, in which case onCreateView returns a null
        // root.
        binding = DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.dialog_frgm_earn_airtime_charge, container, false)?.apply {
            setEventHandler(this@AirtimeChargeDialog)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            window?.apply {
                setDimAmount(0.8f)
                setBackgroundDrawableResource(R.color.liveness_transparent)
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Writing attributes back is what applies the changed width and height to the
                // window.
                attributes = attributes
                setGravity(Gravity.CENTER)
            }

            setCancelable(false)
        }

        // A title tap logs a click event followed by a close event.
        binding?.titleText?.setOnClickListener {
            EventManager.trackEvent("Earn_phone_credit_click")
            dismissIfShowing()
        }

        binding?.rightImage?.setOnClickListener {
            dismissIfShowing()
        }
        EventManager.trackEvent("Earn_phone_credit_show")
        loadAd()
    }

    private fun dismissIfShowing() {
        // With no dialog the method returns without logging, and a dialog that is not showing is
        // neither logged nor dismissed.
        val dialogShowing = dialog?.isShowing ?: return
        if (dialogShowing) {
            EventManager.trackEvent("Earn_phone_credit_close")
            dismissAllowingStateLoss()
        }
    }

    private fun loadAd() {
        // ViewModelProvider(this) ties the view model to this dialog, and adding it as an observer
        // lets it receive the dialog's lifecycle callbacks.
        val adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        lifecycle.addObserver(adViewModel)
        adViewModel.loadAdDetail("Earn_phone_9Money")
    }

    companion object {
        /**
         * TAG is the class's simple name, usable as a fragment tag when showing the dialog.
         */
        val TAG: String = AirtimeChargeDialog::class.java.simpleName

        fun newInstance(): AirtimeChargeDialog {
            return AirtimeChargeDialog()
        }
    }
}
