/*
 * Holds final references to the views of a repayment detail layout: an icon, title, subtitle and
 * amount texts, a TextIconView action and a footer text, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.TextIconView;

public abstract class RepayDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextIconView actionView;

  @NonNull
  public final TextView footerText;

  /**
   * Fields are assigned in parameter order. Four of the parameters are TextViews, so a caller that
   * swaps them still compiles but puts text in the wrong view.
   */
  public RepayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView amountText,
      TextIconView actionView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.actionView = actionView;
    this.footerText = footerText;
  }
}
