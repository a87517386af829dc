/*
 * Holds the views of a steps layout: a title, four FrameLayout step slots in a LinearLayout row, a
 * divider and seven label TextViews. A subclass hands over all fourteen views, and the constructor
 * stores each once after the superclass has taken the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoanStepsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout flStepOne;

  @NonNull
  public final FrameLayout flStepTwo;

  @NonNull
  public final FrameLayout flStepThree;

  @NonNull
  public final FrameLayout flStepFour;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final View viewDivider;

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

  @NonNull
  public final TextView tvLabelSeven;

  public LoanStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, FrameLayout flStepOne, FrameLayout flStepTwo, FrameLayout flStepThree,
      FrameLayout flStepFour, LinearLayout llSteps, View viewDivider, TextView tvLabelOne,
      TextView tvLabelTwo, TextView tvLabelThree, TextView tvLabelFour, TextView tvLabelFive,
      TextView tvLabelSix, TextView tvLabelSeven) {
    // There are seven labels but only four step frames, so labels cannot be assumed to pair
    // one-to-one with frames. Eight TextView and four FrameLayout parameters share types, so a
    // swapped argument compiles unnoticed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.flStepOne = flStepOne;
    this.flStepTwo = flStepTwo;
    this.flStepThree = flStepThree;
    this.flStepFour = flStepFour;
    this.llSteps = llSteps;
    this.viewDivider = viewDivider;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
    this.tvLabelSeven = tvLabelSeven;
  }
}
