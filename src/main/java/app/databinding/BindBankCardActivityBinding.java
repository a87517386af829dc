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

/**
 * Abstract holder for the bank card binding screen. The steps header is included as its own
 * binding.
 */
public abstract class BindBankCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ClearEditText etCardNumber;

  @NonNull
  public final TopProcessLayoutBinding stepsInclude;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final RelativeLayout rlCardTip;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelFour;

  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final TextView tvLabelSix;

  /**
   * Fourteen views are matched by position. Swapping the two FrameLayouts or any two of the seven
   * TextViews compiles but wires the wrong view.
   */
  public BindBankCardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHeader, FrameLayout flBody, ClearEditText etCardNumber,
      TopProcessLayoutBinding stepsInclude, ImageView ivBankLogo, LinearLayout llForm,
      RelativeLayout rlCardTip, TextView tvBankName, TextView tvLabelOne, TextView tvLabelTwo,
      TextView tvLabelThree, TextView tvLabelFour, TextView tvLabelFive, TextView tvLabelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeader = flHeader;
    this.flBody = flBody;
    this.etCardNumber = etCardNumber;
    this.stepsInclude = stepsInclude;
    this.ivBankLogo = ivBankLogo;
    this.llForm = llForm;
    this.rlCardTip = rlCardTip;
    this.tvBankName = tvBankName;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
  }

  /**
   * Convenience overload that passes the default binding component.
   */
  @NonNull
  public static BindBankCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindBankCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindBankCardActivityBinding>inflateInternal(inflater, Resources2.LayoutIds.loan_bind_bank_card_activity, null, false, component);
  }
}
