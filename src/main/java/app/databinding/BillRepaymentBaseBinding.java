/*
 * Gives the bill page typed, final references to its refresh layout, scroll view, card, status row
 * and repayment option rows, plus the nested binding of the included loan info block. The
 * constructor only stores what a concrete subclass passes. No inflate method is declared here, so
 * instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the bill page (bill_fragment): the card with the included loan info, the
 * empty-bills block, the loan status row and the repayment options.
 */
public abstract class BillRepaymentBaseBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  /** Binding of the included layout_bill_loan_info. */
  @NonNull
  public final LoanInfoBinding loanInfo;

  @NonNull
  public final ImageView ivEmptyBill;

  @NonNull
  public final ImageView ivIsOverdue;

  @NonNull
  public final LinearLayout llBillLoanStatus;

  /** The layout root. */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBillRepayment;

  @NonNull
  public final RelativeLayout rlNoBills;

  @NonNull
  public final RelativeLayout rlRepaymentAutomatic;

  /**
   * A NestedScrollView takes a single direct child, so the scrolling page content sits inside one
   * container.
   */
  @NonNull
  public final NestedScrollView scrollviewBillRepayment;

  @NonNull
  public final TextView tvAutomaticRecommend;

  @NonNull
  public final TextView tvHistoryBill;

  @NonNull
  public final TextView tvLoanStatus;

  @NonNull
  public final TextView tvNoBills;

  /** A row holding the online repayment text, not a text itself. */
  @NonNull
  public final RelativeLayout tvOfflineRepayment;

  @NonNull
  public final TextView tvOfflineTransfer;

  @NonNull
  public final TextView tvOnlineRepayment;

  @NonNull
  public final TextView tvRepaymentAutomatic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewBackground;

  /**
   * All arguments are stored unchanged, in this order.
   */
  public BillRepaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LoanInfoBinding loanInfo, ImageView ivEmptyBill, ImageView ivIsOverdue,
      LinearLayout llBillLoanStatus, SwipeRefreshLayout refreshLayout,
      RelativeLayout rlBillRepayment, RelativeLayout rlNoBills, RelativeLayout rlRepaymentAutomatic,
      NestedScrollView scrollviewBillRepayment, TextView tvAutomaticRecommend,
      TextView tvHistoryBill, TextView tvLoanStatus, TextView tvNoBills,
      RelativeLayout tvOfflineRepayment, TextView tvOfflineTransfer, TextView tvOnlineRepayment,
      TextView tvRepaymentAutomatic, TextView tvTitle, View viewBackground) {
    // The arguments must follow this order. Most are RelativeLayouts or TextViews, so swapping two
    // of the same type compiles and binds the wrong row or label. tvOfflineRepayment sits among
    // the TextView parameters but is typed RelativeLayout, so only its type keeps it from being
    // swapped with them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // loanInfo is a binding, not a view; its views are reached through its own fields and its root
    // through getRoot().
    this.loanInfo = loanInfo;
    this.ivEmptyBill = ivEmptyBill;
    this.ivIsOverdue = ivIsOverdue;
    this.llBillLoanStatus = llBillLoanStatus;
    this.refreshLayout = refreshLayout;
    this.rlBillRepayment = rlBillRepayment;
    this.rlNoBills = rlNoBills;
    this.rlRepaymentAutomatic = rlRepaymentAutomatic;
    this.scrollviewBillRepayment = scrollviewBillRepayment;
    this.tvAutomaticRecommend = tvAutomaticRecommend;
    this.tvHistoryBill = tvHistoryBill;
    this.tvLoanStatus = tvLoanStatus;
    this.tvNoBills = tvNoBills;
    this.tvOfflineRepayment = tvOfflineRepayment;
    this.tvOfflineTransfer = tvOfflineTransfer;
    this.tvOnlineRepayment = tvOnlineRepayment;
    this.tvRepaymentAutomatic = tvRepaymentAutomatic;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }
}
