/*
 * Exposes the views of the loan_emergency_contact_activity layout as final fields. These cover
 * company name and phone inputs, rows and value texts for company address, job status, salary, pay
 * day and paid method, their divider frames, a next-step text, and the header's nested binding. A
 * concrete subclass maps the views and calls the constructor. Callers get an instance through the
 * static inflate methods, which inflate the layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class EmergencyContactActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout dividerCompanyAddress;

  @NonNull
  public final FrameLayout dividerCompanyName;

  @NonNull
  public final FrameLayout dividerCompanyPhone;

  @NonNull
  public final FrameLayout dividerJobStatus;

  @NonNull
  public final FrameLayout dividerPaidTime;

  @NonNull
  public final FrameLayout dividerPayDay;

  @NonNull
  public final FrameLayout dividerSalary;

  @NonNull
  public final ClearEditText etCompanyName;

  @NonNull
  public final ClearEditText etCompanyPhone;

  /**
   * Typed as a binding rather than a view, so the header layout's own views are reached through
   * this object.
   */
  @NonNull
  public final TopProcessLayoutBinding headerBinding;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llCompanyPhone;

  @NonNull
  public final RelativeLayout llPayDate;

  @NonNull
  public final RelativeLayout rlCompanyAddress;

  @NonNull
  public final RelativeLayout rlGetPaidMethod;

  @NonNull
  public final RelativeLayout rlJobStatus;

  @NonNull
  public final RelativeLayout rlSalary;

  @NonNull
  public final TextView textCompanyAddress;

  @NonNull
  public final TextView textJobStatus;

  @NonNull
  public final TextView textPaidMethod;

  @NonNull
  public final TextView textPayDay;

  @NonNull
  public final TextView textSalary;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPaidMethod;

  @NonNull
  public final TextView tvPayDay;

  @NonNull
  public final TextView tvSalary;

  /**
   * Stores every argument in the same-named field. Many parameters share a type, so reordering
   * them in a caller still compiles but silently swaps views, for example two TextViews.
   */
  public EmergencyContactActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dividerCompanyAddress, FrameLayout dividerCompanyName, FrameLayout dividerCompanyPhone,
      FrameLayout dividerJobStatus, FrameLayout dividerPaidTime, FrameLayout dividerPayDay, FrameLayout dividerSalary,
      ClearEditText etCompanyName, ClearEditText etCompanyPhone, TopProcessLayoutBinding headerBinding,
      LinearLayout llCompanyName, LinearLayout llCompanyPhone, RelativeLayout llPayDate,
      RelativeLayout rlCompanyAddress, RelativeLayout rlGetPaidMethod, RelativeLayout rlJobStatus,
      RelativeLayout rlSalary, TextView textCompanyAddress, TextView textJobStatus, TextView textPaidMethod,
      TextView textPayDay, TextView textSalary, TextView tvCompanyAddress, TextView tvJobStatus,
      TextView tvNextStep, TextView tvPaidMethod, TextView tvPayDay, TextView tvSalary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerCompanyAddress = dividerCompanyAddress;
    this.dividerCompanyName = dividerCompanyName;
    this.dividerCompanyPhone = dividerCompanyPhone;
    this.dividerJobStatus = dividerJobStatus;
    this.dividerPaidTime = dividerPaidTime;
    this.dividerPayDay = dividerPayDay;
    this.dividerSalary = dividerSalary;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.headerBinding = headerBinding;
    this.llCompanyName = llCompanyName;
    this.llCompanyPhone = llCompanyPhone;
    this.llPayDate = llPayDate;
    this.rlCompanyAddress = rlCompanyAddress;
    this.rlGetPaidMethod = rlGetPaidMethod;
    this.rlJobStatus = rlJobStatus;
    this.rlSalary = rlSalary;
    this.textCompanyAddress = textCompanyAddress;
    this.textJobStatus = textJobStatus;
    this.textPaidMethod = textPaidMethod;
    this.textPayDay = textPayDay;
    this.textSalary = textSalary;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvJobStatus = tvJobStatus;
    this.tvNextStep = tvNextStep;
    this.tvPaidMethod = tvPaidMethod;
    this.tvPayDay = tvPayDay;
    this.tvSalary = tvSalary;
  }

  /**
   * Same as the two-argument overload with the default component.
   */
  @NonNull
  public static EmergencyContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, which
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal so binding adapters that need one can receive it;
   * null means none.
   */
  @NonNull
  public static EmergencyContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root gets no layout params from a
    // container and the caller must attach it, for example with setContentView(binding.getRoot()).
    // The cast holds only if the layout resolves to a subclass of this class.
    return (EmergencyContactActivityBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.loan_emergency_contact_activity, null, false, component);
  }
}
