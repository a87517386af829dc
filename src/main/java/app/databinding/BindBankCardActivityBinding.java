/*
 * Gives typed, final access to the views of the bank-card binding screen and inflates that
 * screen's layout. The layout includes a nested TopProcessLayoutBinding for its step header, and
 * the account number is entered through a ClearEditText from the shared widget library.
 * Construction goes through inflate. The one-argument form supplies DataBindingUtil's default
 * component. The two-argument form passes loan_bind_bank_card_activity to
 * ViewDataBinding.inflateInternal with no parent, and every field of the returned binding is
 * filled once by the constructor.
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
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class BindBankCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dividerBankAccountNumber;

  @NonNull
  public final FrameLayout dividerBankName;

  @NonNull
  public final ClearEditText etBankAccountNumber;

  /**
   * This field is a binding rather than a view. The included step header exposes its own views
   * through it, so callers reach them as stepsInclude followed by a field name.
   */
  @NonNull
  public final TopProcessLayoutBinding stepsInclude;

  @NonNull
  public final ImageView ivSelectBankName;

  @NonNull
  public final LinearLayout llBankAccountNumber;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBvn;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvServiceMail;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvServiceWhatsapp;

  public BindBankCardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dividerBankAccountNumber, FrameLayout dividerBankName, ClearEditText etBankAccountNumber,
      TopProcessLayoutBinding stepsInclude, ImageView ivSelectBankName, LinearLayout llBankAccountNumber,
      RelativeLayout rlBankName, TextView textBankName, TextView tvBankName, TextView tvBvn,
      TextView tvNextStep, TextView tvServiceMail, TextView tvServicePhone, TextView tvServiceWhatsapp) {
    // The super call must run before the fields are set. Each argument is stored as passed with no
    // null check, so the @NonNull promise rests on whoever calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBankAccountNumber = dividerBankAccountNumber;
    this.dividerBankName = dividerBankName;
    this.etBankAccountNumber = etBankAccountNumber;
    this.stepsInclude = stepsInclude;
    this.ivSelectBankName = ivSelectBankName;
    this.llBankAccountNumber = llBankAccountNumber;
    this.rlBankName = rlBankName;
    this.textBankName = textBankName;
    this.tvBankName = tvBankName;
    this.tvBvn = tvBvn;
    this.tvNextStep = tvNextStep;
    this.tvServiceMail = tvServiceMail;
    this.tvServicePhone = tvServicePhone;
    this.tvServiceWhatsapp = tvServiceWhatsapp;
  }

  /**
   * Convenience overload that passes the default binding component.
   */
  @NonNull
  public static BindBankCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads end in the same inflateInternal call, so the layout id lives in one place.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindBankCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The root comes back detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<BindBankCardActivityBinding>inflateInternal(inflater, Resources2.LayoutIds.loan_bind_bank_card_activity, null, false, component);
  }
}
