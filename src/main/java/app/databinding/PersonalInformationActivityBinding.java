/*
 * Gives typed access to the views of the personal-information screen and inflates its layout. The
 * screen holds a scroll area, an item list, two ClearEditText inputs, step frames and rows, bottom
 * views for next, submit and cancel, and an included step header reached through stepsInclude.
 * inflate with one argument supplies the default component. The two-argument form inflates
 * loan_personal_information_activity detached and returns a binding whose fields were each set
 * once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class PersonalInformationActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBasicInfo;

  @NonNull
  public final FrameLayout flPersonalInfo;

  @NonNull
  public final FrameLayout flContactInfo;

  @NonNull
  public final FrameLayout flBankInfo;

  @NonNull
  public final FrameLayout flStepFive;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhoneNumber;

  /**
   * This field is a nested binding rather than a view, and its views are reached through it. Its
   * type is the same TopProcessLayoutBinding that StepsProgressBinding extends.
   */
  @NonNull
  public final TopProcessLayoutBinding stepsInclude;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlFirstStep;

  @NonNull
  public final RelativeLayout rlSecondStep;

  @NonNull
  public final RelativeLayout rlThirdStep;

  @NonNull
  public final RelativeLayout rlFourthStep;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNote;

  public PersonalInformationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBasicInfo, FrameLayout flPersonalInfo,
      FrameLayout flContactInfo, FrameLayout flBankInfo, FrameLayout flStepFive,
      FrameLayout flSubmit, ClearEditText etName, ClearEditText etPhoneNumber,
      TopProcessLayoutBinding stepsInclude, ImageView ivBack, ImageView ivHelp,
      LinearLayout llContainer, LinearLayout llBottom, RelativeLayout rlFirstStep,
      RelativeLayout rlSecondStep, RelativeLayout rlThirdStep, RelativeLayout rlFourthStep,
      RecyclerView rvItems, NestedScrollView scrollContent, TextView tvTitle, TextView tvNext,
      TextView tvStepLabel, TextView tvHint, TextView tvError, TextView tvAgreement,
      TextView tvSubmit, TextView tvCancel, TextView tvNote) {
    // After the root and field count come twenty-seven views and one nested binding. Many share a
    // type (six FrameLayouts, four RelativeLayouts, nine TextViews), so only the caller's argument
    // order decides which field gets which view, and nothing here checks for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBasicInfo = flBasicInfo;
    this.flPersonalInfo = flPersonalInfo;
    this.flContactInfo = flContactInfo;
    this.flBankInfo = flBankInfo;
    this.flStepFive = flStepFive;
    this.flSubmit = flSubmit;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.stepsInclude = stepsInclude;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llContainer = llContainer;
    this.llBottom = llBottom;
    this.rlFirstStep = rlFirstStep;
    this.rlSecondStep = rlSecondStep;
    this.rlThirdStep = rlThirdStep;
    this.rlFourthStep = rlFourthStep;
    this.rvItems = rvItems;
    this.scrollContent = scrollContent;
    this.tvTitle = tvTitle;
    this.tvNext = tvNext;
    this.tvStepLabel = tvStepLabel;
    this.tvHint = tvHint;
    this.tvError = tvError;
    this.tvAgreement = tvAgreement;
    this.tvSubmit = tvSubmit;
    this.tvCancel = tvCancel;
    this.tvNote = tvNote;
  }

  /**
   * Convenience overload that passes the default binding component.
   */
  @NonNull
  public static PersonalInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shares the single inflateInternal call below, so both paths inflate the same layout the same
    // way.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without layout params
    // from any parent.
    return ViewDataBinding.<PersonalInformationActivityBinding>inflateInternal(inflater, Resources2.LayoutIds.loan_personal_information_activity, null, false, component);
  }
}
