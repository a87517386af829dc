/*
 * Stores the views that show one loan's details: amount due, loan amount, dates, term, order
 * number, coupon and overdue data. The RelativeLayout rows for coupon, loan term, overdue days and
 * overdue penalty are held apart from their TextViews, so a caller can set visibility on a whole
 * row rather than only on its text. A concrete subclass supplies all fourteen views to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoanInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlLoanTerm;

  @NonNull
  public final RelativeLayout rlOverdueDays;

  @NonNull
  public final RelativeLayout rlOverduePenalty;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDisburseDate;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanTerm;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvOverduePenalty;

  @NonNull
  public final TextView tvRepaymentDate;

  public LoanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoupon, RelativeLayout rlCoupon, RelativeLayout rlLoanTerm,
      RelativeLayout rlOverdueDays, RelativeLayout rlOverduePenalty, TextView tvAmountDue,
      TextView tvCoupon, TextView tvDisburseDate, TextView tvLoanAmount, TextView tvLoanTerm,
      TextView tvOrderNumber, TextView tvOverdueDays, TextView tvOverduePenalty, TextView tvRepaymentDate) {
    // Nine of the parameters are TextViews and four are RelativeLayouts, so the order in the
    // caller decides which view lands in which field. Swapping two of them compiles but shows
    // values in the wrong place.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.rlCoupon = rlCoupon;
    this.rlLoanTerm = rlLoanTerm;
    this.rlOverdueDays = rlOverdueDays;
    this.rlOverduePenalty = rlOverduePenalty;
    this.tvAmountDue = tvAmountDue;
    this.tvCoupon = tvCoupon;
    this.tvDisburseDate = tvDisburseDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanTerm = tvLoanTerm;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOverdueDays = tvOverdueDays;
    this.tvOverduePenalty = tvOverduePenalty;
    this.tvRepaymentDate = tvRepaymentDate;
  }
}
