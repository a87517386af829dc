/*
 * Holds every view of the steps header that a screen reads to show its progress. Being abstract,
 * it is built only through a concrete subclass, which passes the 26 views to the protected
 * constructor to be stored in final fields. The static inflate methods build the header from a
 * LayoutInflater alone, and both end in ViewDataBinding.inflateInternal with the
 * public_top_process_layout id, which creates the binding registered for that layout and returns
 * it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the loan steps header (public_top_process_layout), included by the basic
 * info, personal info, job info and bank account screens. Per step: a frame (fl_step_*) carrying
 * the step's circle, its number (tv_*_info_step), its done icon (iv_*_info_step), a second icon
 * (iv_*_info_step1), its label (text_*) and the line to the next step (line_*). The fifth step
 * (loan confirm) has only a frame and an icon.
 */
public abstract class TopProcessLayoutBinding extends ViewDataBinding {
  @NonNull public final FrameLayout flStepFive;
  @NonNull public final FrameLayout flStepFour;
  @NonNull public final FrameLayout flStepOne;
  @NonNull public final FrameLayout flStepThree;
  @NonNull public final FrameLayout flStepTwo;
  /**
   * Each of the four info steps has a done icon and a second icon; only the bank step has a third,
   * ivBankInfoStep2.
   */
  @NonNull public final ImageView ivBankInfoStep;
  @NonNull public final ImageView ivBankInfoStep1;
  @NonNull public final ImageView ivBankInfoStep2;
  @NonNull public final ImageView ivBasicInfoStep;
  @NonNull public final ImageView ivBasicInfoStep1;
  @NonNull public final ImageView ivContactInfoStep;
  @NonNull public final ImageView ivContactInfoStep1;
  @NonNull public final ImageView ivPersonalInfoStep;
  @NonNull public final ImageView ivPersonalInfoStep1;
  @NonNull public final RelativeLayout rootLayout;
  /**
   * Only three connecting lines are held, after the basic, personal and contact steps; the bank
   * step has none here.
   */
  @NonNull public final View lineBasicInfo;
  @NonNull public final View lineContactInfo;
  @NonNull public final View linePersonalInfo;
  @NonNull public final TextView textBankInfo;
  @NonNull public final TextView textBasic;
  @NonNull public final TextView textContact;
  @NonNull public final TextView textPersonal;
  @NonNull public final TextView tvBankInfoStep;
  @NonNull public final TextView tvBasicInfoStep;
  @NonNull public final TextView tvContactInfoStep;
  @NonNull public final TextView tvPersonalInfoStep;

  /**
   * Parameters are grouped by view type and sorted by name within each group, in the same order as
   * the fields, so a subclass must pass its views in exactly this order; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected TopProcessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStepFive, FrameLayout flStepFour, FrameLayout flStepOne,
      FrameLayout flStepThree, FrameLayout flStepTwo, ImageView ivBankInfoStep,
      ImageView ivBankInfoStep1, ImageView ivBankInfoStep2, ImageView ivBasicInfoStep,
      ImageView ivBasicInfoStep1, ImageView ivContactInfoStep, ImageView ivContactInfoStep1,
      ImageView ivPersonalInfoStep, ImageView ivPersonalInfoStep1, RelativeLayout rootLayout,
      View lineBasicInfo, View lineContactInfo, View linePersonalInfo, TextView textBankInfo,
      TextView textBasic, TextView textContact, TextView textPersonal, TextView tvBankInfoStep,
      TextView tvBasicInfoStep, TextView tvContactInfoStep, TextView tvPersonalInfoStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStepFive = flStepFive;
    this.flStepFour = flStepFour;
    this.flStepOne = flStepOne;
    this.flStepThree = flStepThree;
    this.flStepTwo = flStepTwo;
    this.ivBankInfoStep = ivBankInfoStep;
    this.ivBankInfoStep1 = ivBankInfoStep1;
    this.ivBankInfoStep2 = ivBankInfoStep2;
    this.ivBasicInfoStep = ivBasicInfoStep;
    this.ivBasicInfoStep1 = ivBasicInfoStep1;
    this.ivContactInfoStep = ivContactInfoStep;
    this.ivContactInfoStep1 = ivContactInfoStep1;
    this.ivPersonalInfoStep = ivPersonalInfoStep;
    this.ivPersonalInfoStep1 = ivPersonalInfoStep1;
    this.rootLayout = rootLayout;
    this.lineBasicInfo = lineBasicInfo;
    this.lineContactInfo = lineContactInfo;
    this.linePersonalInfo = linePersonalInfo;
    this.textBankInfo = textBankInfo;
    this.textBasic = textBasic;
    this.textContact = textContact;
    this.textPersonal = textPersonal;
    this.tvBankInfoStep = tvBankInfoStep;
    this.tvBasicInfoStep = tvBasicInfoStep;
    this.tvContactInfoStep = tvContactInfoStep;
    this.tvPersonalInfoStep = tvPersonalInfoStep;
  }

  @NonNull
  public static TopProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from its
    // layout_ attributes until a caller adds it to a container; the generic cast assumes that the
    // binding registered for this layout extends this class.
    return ViewDataBinding.<TopProcessLayoutBinding>inflateInternal(inflater,
        LayoutIds.public_top_process_layout, null, false, component);
  }
}
