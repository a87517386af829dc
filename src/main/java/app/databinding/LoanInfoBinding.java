package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the loan info layout. It declares no inflate helpers and only stores the
 * views passed in.
 */
public abstract class LoanInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItemOne;

  @NonNull
  public final RelativeLayout rlItemTwo;

  @NonNull
  public final RelativeLayout rlItemThree;

  @NonNull
  public final RelativeLayout rlItemFour;

  @NonNull
  public final TextView tvItemOne;

  @NonNull
  public final TextView tvItemTwo;

  @NonNull
  public final TextView tvItemThree;

  @NonNull
  public final TextView tvItemFour;

  @NonNull
  public final TextView tvItemFive;

  @NonNull
  public final TextView tvItemSix;

  @NonNull
  public final TextView tvItemSeven;

  @NonNull
  public final TextView tvItemEight;

  @NonNull
  public final TextView tvItemNine;

  /**
   * Takes one icon, four row layouts and nine text views, all matched by position. Swapping any
   * two rows or any two texts compiles but wires the wrong view.
   */
  public LoanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlItemOne, RelativeLayout rlItemTwo,
      RelativeLayout rlItemThree, RelativeLayout rlItemFour, TextView tvItemOne,
      TextView tvItemTwo, TextView tvItemThree, TextView tvItemFour, TextView tvItemFive,
      TextView tvItemSix, TextView tvItemSeven, TextView tvItemEight, TextView tvItemNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlItemOne = rlItemOne;
    this.rlItemTwo = rlItemTwo;
    this.rlItemThree = rlItemThree;
    this.rlItemFour = rlItemFour;
    this.tvItemOne = tvItemOne;
    this.tvItemTwo = tvItemTwo;
    this.tvItemThree = tvItemThree;
    this.tvItemFour = tvItemFour;
    this.tvItemFive = tvItemFive;
    this.tvItemSix = tvItemSix;
    this.tvItemSeven = tvItemSeven;
    this.tvItemEight = tvItemEight;
    this.tvItemNine = tvItemNine;
  }
}
