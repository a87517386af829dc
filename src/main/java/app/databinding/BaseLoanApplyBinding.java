/*
 * Gives the loan application page typed, final references to its check boxes, selection rows,
 * product list, seek bar and labels. A concrete subclass passes the views to the constructor,
 * which stores them without touching them. The two inflate overloads chain: the one-argument form
 * adds DataBindingUtil's default component, and the two-argument form inflates loan_order_activity
 * detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LayoutRes;

/**
 * Holds the views of the loan application page (loan_order_activity). Field names are the ones
 * LoanOrderActivity reads; the others follow the view ids.
 */
public abstract class BaseLoanApplyBinding extends ViewDataBinding {

  /** cb_accept: the loan agreement check box. */
  @NonNull
  public final CheckBox agreementCheckBox;

  /** cb_coupon_check. */
  @NonNull
  public final CheckBox couponCheckBox;

  /** cb_coupon_rate. */
  @NonNull
  public final CheckBox rateCouponCheckBox;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View dividerLoanAmount;

  @NonNull
  public final ImageView ivSelectBank;

  @NonNull
  public final ImageView ivSelectLoanAmount;

  /** ll_coupon. */
  @NonNull
  public final LinearLayout couponLayout;

  /** ll_coupon_rate. */
  @NonNull
  public final LinearLayout rateCouponLayout;

  @NonNull
  public final LinearLayout llLoanAgreement;

  @NonNull
  public final RelativeLayout rlBank;

  /**
   * rlOrder is typed as a plain View, not a RelativeLayout like the other rl fields, so
   * RelativeLayout methods need a cast.
   */
  @NonNull
  public final View rlOrder;

  @NonNull
  public final RelativeLayout rlSelectBankCard;

  @NonNull
  public final RelativeLayout rlSelectLoan;

  /** rv_product_list. */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView textBankAccount;

  @NonNull
  public final TextView textLoanAmount;

  @NonNull
  public final TextView textLoanPeriod;

  @NonNull
  public final TextView textPrivacy;

  /** tv_bank_account_number. */
  @NonNull
  public final TextView cardNumberView;

  /** tv_bank_name. */
  @NonNull
  public final TextView bankNameView;

  /** tv_coupon_rate. */
  @NonNull
  public final TextView rateCouponValueView;

  /** tv_coupon_text. */
  @NonNull
  public final TextView couponAmountView;

  @NonNull
  public final TextView tvLoan1;

  /** tv_loan2: the number of stages of the chosen product. */
  @NonNull
  public final TextView stageView;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderAmount;

  /**
   * All arguments are stored unchanged, in this order.
   */
  public BaseLoanApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, CheckBox couponCheckBox, CheckBox rateCouponCheckBox,
      View dividerLoanAmount, ImageView ivSelectBank, ImageView ivSelectLoanAmount,
      LinearLayout couponLayout, LinearLayout rateCouponLayout, LinearLayout llLoanAgreement,
      RelativeLayout rlBank, View rlOrder, RelativeLayout rlSelectBankCard,
      RelativeLayout rlSelectLoan, RecyclerView productList, SeekBar seekbar,
      TextView textBankAccount, TextView textLoanAmount, TextView textLoanPeriod,
      TextView textPrivacy, TextView cardNumberView, TextView bankNameView,
      TextView rateCouponValueView, TextView couponAmountView, TextView tvLoan1, TextView stageView,
      TextView tvLoanAmount, TextView tvOrder, TextView tvOrderAmount) {
    // The arguments must come in exactly this order. Several share a type, for instance the three
    // CheckBoxes and the many TextViews, so a swapped pair still compiles yet wires the agreement,
    // coupon or label fields to the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.couponCheckBox = couponCheckBox;
    this.rateCouponCheckBox = rateCouponCheckBox;
    this.dividerLoanAmount = dividerLoanAmount;
    this.ivSelectBank = ivSelectBank;
    this.ivSelectLoanAmount = ivSelectLoanAmount;
    this.couponLayout = couponLayout;
    this.rateCouponLayout = rateCouponLayout;
    this.llLoanAgreement = llLoanAgreement;
    this.rlBank = rlBank;
    this.rlOrder = rlOrder;
    this.rlSelectBankCard = rlSelectBankCard;
    this.rlSelectLoan = rlSelectLoan;
    this.productList = productList;
    this.seekbar = seekbar;
    this.textBankAccount = textBankAccount;
    this.textLoanAmount = textLoanAmount;
    this.textLoanPeriod = textLoanPeriod;
    this.textPrivacy = textPrivacy;
    this.cardNumberView = cardNumberView;
    this.bankNameView = bankNameView;
    this.rateCouponValueView = rateCouponValueView;
    this.couponAmountView = couponAmountView;
    this.tvLoan1 = tvLoan1;
    this.stageView = stageView;
    this.tvLoanAmount = tvLoanAmount;
    this.tvOrder = tvOrder;
    this.tvOrderAmount = tvOrderAmount;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), which is null when none was set, and forwards
   * it to the two-argument form.
   */
  @NonNull
  public static BaseLoanApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflated detached (no parent); the mapper returns its LoanApplyBinding. */
  @NonNull
  public static BaseLoanApplyBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The type argument of inflateInternal is inferred from the return type, so the result is cast
    // to BaseLoanApplyBinding at this return, and a layout that maps to another binding type fails
    // with ClassCastException. The null parent and false attach flag leave the root for the caller
    // to attach.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.loan_order_activity, null, false,
        component);
  }
}
