package com.fenvirex.dompet.loan.ui.helper

import navigation.ActivityHelper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvirex.dompet.loan.ui.dialog.AirtimeChargeDialog
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LivenessStrings
import app.config.ViewIds
import databinding.TopProcessLayoutBinding
import app.prefs.UserSession
import app.session.PackageFlavors
import styling.TextStyler
import views.markDone
import views.prepare

object PhoneCreditHelper {

    @Volatile
    private var shouldShowDialog = false

    @Volatile
    @JvmField
    var phoneCreditActive = true

    fun setShouldShowDialog(value: Boolean) {
        shouldShowDialog = value
    }

    /**
     * Read once per process on first access. A later change to the A/B flag is not seen until the
     * process restarts.
     */
    private val earnPhoneCreditFlow: Boolean by lazy {
        UserSession.getInstance().isAbTestOn("APP_Earn_Phone_Credit_Random")
    }

    fun isEarnPhoneCreditFlow(): Boolean = earnPhoneCreditFlow

    fun updatePhoneCreditActive(active: Boolean): Boolean {
        // Credit stays off whenever the A/B flow is off, whatever the caller passes.
        phoneCreditActive = isEarnPhoneCreditFlow() && active
        return phoneCreditActive
    }

    /**
     * Insertion order matters. bindStepViews matches entry index to currentStep, so the first
     * entry is step 0 and the fifth is step 4.
     */
    val steps: LinkedHashMap<Int, String> by lazy {
        linkedMapOf(
            LivenessStrings.loan_steps_one to "₦20",
            LivenessStrings.loan_steps_two to "₦30",
            LivenessStrings.loan_steps_three to "₦10",
            LivenessStrings.loan_steps_four to "₦10",
            LivenessStrings.loan_steps_five to "₦50",
        )
    }

    fun applyStepBackground(
        container: FrameLayout?,
        stepIcon: ImageView?,
        checkIcon: ImageView?,
        isFinished: Boolean,
        isCurrent: Boolean,
    ) {
        container?.let {
            when {
                isFinished -> {
                    stepIcon.markDone()
                    checkIcon.markDone()
                    it.setBackgroundResource(DrawableRes.icon_loan_step_ok)
                }
                isCurrent -> {
                    it.setBackgroundResource(DrawableRes.bg_green_oval_20)
                }
                else -> {
                    it.setBackgroundResource(DrawableRes.bg_gray_oval_20)
                }
            }
        }
    }

    fun applyStepTextColor(textView: TextView?, active: Boolean) {
        textView?.let {
            val colorId = if (active) ColorIds.color_main else ColorIds.public_D4D5DB
            it.setTextColor(it.resources.getColor(colorId))
        }
    }

    fun bindStepViews(binding: TopProcessLayoutBinding?) {
        // Returns when the checker flag is off or there is no binding, leaving every view as
        // inflated.
        if (!PackageFlavors.checker.isEnabled()) return
        val state = binding ?: return
        // Step i counts as finished when currentStep > i and current when currentStep == i. For
        // example, currentStep 2 marks steps 1 and 2 done, step 3 current and steps 4 and 5 gray.
        val currentStep = ActivityHelper.currentStep
        applyStepBackground(
            state.step1Container,
            state.step1Icon,
            state.step1Check,
            currentStep > 0,
            currentStep == 0,
        )
        applyStepBackground(
            state.step2Container,
            state.step2Icon,
            state.step2Check,
            currentStep > 1,
            currentStep == 1,
        )
        applyStepBackground(
            state.step3Container,
            state.step3Icon,
            state.step3Check,
            currentStep > 2,
            currentStep == 2,
        )
        applyStepBackground(
            state.step4Container,
            state.step4Icon,
            state.step4Check,
            currentStep > 3,
            currentStep == 3,
        )
        // The fifth step has no check icon.
        applyStepBackground(
            state.step5Container,
            state.step5Icon,
            null,
            currentStep > 4,
            currentStep == 4,
        )

        // Without phone credit, only the step backgrounds above are applied.
        if (!phoneCreditActive) return
        (state.stepTextOne?.parent as? View).prepare()
        state.root.findViewById<View>(ViewIds.tv_step_title).prepare()
        // A label is highlighted once its step is reached. With currentStep 2, the first three
        // labels use color_main and the fourth stays gray.
        applyStepTextColor(state.stepTextOne, currentStep >= 0)
        applyStepTextColor(state.stepTextTwo, currentStep >= 1)
        applyStepTextColor(state.stepTextThree, currentStep >= 2)
        applyStepTextColor(state.stepTextFour, currentStep >= 3)
        state.step5Container?.setBackgroundResource(
            if (currentStep == 4) DrawableRes.icon_rewards else DrawableRes.icon_rewards_gray,
        )
        state.step5Icon.markDone()
        state.root.findViewById<TextView>(ViewIds.text_loan_confirm)?.let { confirmView ->
            confirmView.prepare()
            applyStepTextColor(confirmView, currentStep >= 4)
        }
        // If currentStep falls outside 0..4, no entry matches and the bottom text keeps its
        // previous value.
        state.root.findViewById<TextView>(ViewIds.tv_process_bottom)?.let { bottomView ->
            bottomView.prepare()
            // Show the tip and reward of the current step only
            steps.entries.forEachIndexed { index, entry ->
                if (currentStep == index) {
                    val tip = bottomView.resources.getString(entry.key)
                    bottomView.text = TextStyler.highlight(
                        bottomView.context,
                        tip,
                        entry.value,
                        ColorIds.color_main,
                    )
                    // Non-local return from bindStepViews, which is valid because forEachIndexed
                    // is inline. It stops after the matching step.
                    return
                }
            }
        }
    }

    fun showAirtimeChargeDialog(activity: FragmentActivity?) {
        val currentActivity = activity ?: return
        if (!PackageFlavors.checker.isEnabled()) return
        // The dialog needs both flags set.
        if (!phoneCreditActive || !shouldShowDialog) return

        // Both flags are cleared before showing. Later calls do nothing until both are set again,
        // so the dialog appears at most once per arming.
        phoneCreditActive = false
        shouldShowDialog = false
        AirtimeChargeDialog.newInstance()
            .show(currentActivity.supportFragmentManager, AirtimeChargeDialog.getTag())
    }


}
