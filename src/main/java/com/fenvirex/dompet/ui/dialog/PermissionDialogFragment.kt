/*
 * Shows a permission notice that is anchored to the bottom of the screen and cannot be cancelled.
 * It lists what the app asks for and links to the privacy policy and the terms of use. A caller
 * builds it with newInstance, which stores a dismiss callback, and shows it with showSafely. The
 * layout is inflated in onCreateView. onViewCreated then sizes the window, wires both buttons to
 * one dismiss path with analytics, and fills in the texts. Tapping a linked phrase runs
 * OpenPrivacyPolicy or OpenTermsOfUse.
 */
package com.fenvirex.dompet.ui.dialog

import app.tracking.AnalyticsTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseDialogFragment
import databinding.AppSettings
import app.session.PackageFlavors
import app.span.RangeSpan
import app.span.ResourceColors
import app.span.SpanStyler
import app.span.SpannableTextBuilder

class PermissionDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * The callback may be null; it is kept in a field and runs after every dismissal through
         * either button.
         */
        fun newInstance(callback: (() -> Unit)?): PermissionDialogFragment {
            val dialog = PermissionDialogFragment()
            dialog.dismissCallback = callback
            return dialog
        }
    }

    /**
     * Dismissal happens first, allowing state loss so it still goes through after the host has
     * saved state, and then the callback runs; because both buttons share this path, the callback
     * cannot tell agree from reject.
     */
    private fun dismissWithCallback() {
        dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }

    /**
     * Null until onCreateView inflates the layout, so every access uses safe calls.
     */
    var binding: AppSettings? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun leavePageEvent(trackParams: Map<String, Any>) {
        AnalyticsTracker.trackPageLeave("Permission_dialog", trackParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the dark-background
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.dialog_black_bg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_frgm_permission, container, false)
        // Ties data-bound observable values to this fragment's lifecycle.
        binding?.setLifecycleOwner(this@PermissionDialogFragment)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            // Full-width sheet anchored to the bottom, 90% of the screen height
            it.window?.run {
                setDimAmount(0.8f)
                setBackgroundDrawableResource(R.color.transparent)
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                // Example: a display 2400 pixels high gives 2400 × 0.9 = 2160; if display metrics
                // are unavailable, the height falls back to 500.
                attributes.height = (resources.displayMetrics?.heightPixels?.times(0.9))?.toInt() ?: 500
                // Assigning the attributes back makes the window apply the changed width and
                // height.
                attributes = attributes
                setGravity(Gravity.BOTTOM)
            }
            // Back presses and outside taps do not close it, so it closes through the two buttons.
            it.setCancelable(false)
        }
        binding?.rejectButton?.setOnClickListener {
            AnalyticsTracker.trackEvent("Permission_dialog", "Reject")
            dismissWithCallback()
        }
        binding?.agreeButton?.setOnClickListener {
            AnalyticsTracker.trackEvent("Permission_dialog", "Agree")
            dismissWithCallback()
        }
        // Outside the standard flavor, the agree button is shown without its icon.
        if (!PackageFlavors.isStandardFlavor()) {
            binding?.agreeButton?.setTivIconVisible(false)
        }

        initProtocolStyle()
    }

    fun initProtocolStyle() {
        // With no attached activity, nothing is filled in and the views keep whatever the layout
        // sets.
        getActivity()?.let { c ->
            val appName = AppConstants.APP_NAME
            // Each permission line is formatted with the app name, except othersText, which takes
            // no argument.
            binding?.permissionList?.tipText?.setText(getString(R.string.new_permission_tip, appName))
            binding?.permissionList?.cameraText?.setText(getString(R.string.new_permission_camera, appName))
            val deviceText = getString(
                R.string.new_permission_device__no_install, appName
            )
            binding?.permissionList?.deviceText?.setText(deviceText)
            binding?.permissionList?.locationText?.setText(
                getString(
                    R.string.new_permission_location,
                    appName
                )
            )
            binding?.permissionList?.calendarText?.setText(
                getString(
                    R.string.new_permission_calendar,
                    appName
                )
            )
            binding?.permissionList?.othersText?.setText(
                getString(
                    R.string.new_permission_others
                )
            )
            val privacyPolicyStr = getString(R.string.dialog_permission_power)
            // LinkMovementMethod lets the TextView pass taps to clickable spans in its text;
            // without it, the linked phrases would not respond.
            binding?.policyText?.setMovementMethod(LinkMovementMethod.getInstance())
            binding?.policyText?.run {
                val privacyBuilder =
                    SpannableStringBuilder(privacyPolicyStr)
                val spannableBuilder = SpannableTextBuilder(c, privacyBuilder)
                val privacyPolicyText: String =
                    spannableBuilder.context.getString(R.string.text_privacy_policy)
                // Finds the first case-insensitive occurrence of the localized phrase; if the
                // phrase is absent, no span is added, but the text is still shown.
                val privacyPolicyStart: Int =
                    spannableBuilder.text.indexOf(privacyPolicyText, ignoreCase = true)

                if (privacyPolicyStart != -1) {
                    // The end is the index of the phrase's last character: a 14-character phrase
                    // starting at 10 ends at 23.
                    val privacyPolicyEnd: Int =
                        privacyPolicyStart + privacyPolicyText.length - 1
                    SpanStyler.setClickableSpan(
                        RangeSpan(
                            spannableBuilder.text,
                            privacyPolicyStart,
                            privacyPolicyEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        ),
                        ResourceColors.getColor(c, R.color.permission_dialog_warn),
                        onClick = OpenPrivacyPolicy
                    )
                }
                // The terms of use get the same lookup, done separately, so either link can be
                // present without the other.
                val termsOfUseText: String =
                    spannableBuilder.context.getString(R.string.text_terms_of_use)
                val termsOfUseStart: Int =
                    spannableBuilder.text.indexOf(termsOfUseText, ignoreCase = true)
                if (termsOfUseStart != -1) {
                    val termsOfUseEnd: Int = termsOfUseStart + termsOfUseText.length - 1
                    SpanStyler.setClickableSpan(
                        RangeSpan(
                            spannableBuilder.text,
                            termsOfUseStart,
                            termsOfUseEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        ),
                        ResourceColors.getColor(c, R.color.permission_dialog_warn),
                        onClick = OpenTermsOfUse
                    )
                }

                // The built text replaces the whole content of policyText.
                setText(spannableBuilder.build())
            }
        }
    }

    // Shows the dialog only while the manager has not saved its state yet
    fun showSafely(manager: FragmentManager, tag: String?): Boolean {
        // Showing after state is saved would throw on commit; returning false tells the caller the
        // dialog was not shown.
        if (manager.isStateSaved) {
            return false
        }

        show(manager, tag)
        return true
    }
}
