/*
 * Holds typed references to the views of the loan home layout for a subclass that looks them up.
 * The constructor takes those views in a fixed order and stores each one, often under a different
 * field name than its parameter. Two views are not passed in: historyLayout is found by ID under
 * the root, and noLoanActionLayout is taken from the parent of tvAction. The current order is kept
 * in a protected field. Subclasses write it through the abstract setOrder, and getOrder reads it
 * back.
 */
package databinding;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvirex.dompet.loan.ui.views.LoanPlusView;
import com.fenvirex.dompet.loan.ui.views.SimpleRepayView;
import com.lanvaza.vn.commonres.model.OrderBean;
import com.lorririx.commonui.widget.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import app.config.ViewIds;

/**
 * Abstract binding of credit_fragment (the home page CreditFragment shows; Impl LoanHomeBinding2).
 * The constructor takes the views in the Impl's argument order; the fields carry the names
 * CreditFragment uses: the no-loan card (noLoanView, ll_product), the repayment panel (loanView,
 * ll_apply), the review progress (pendingView, cl_note), the review / refused state (statusView,
 * ll_reject), the bulletins (bulletinLayout / bulletinView), the plus-loan area (bottomLayout).
 * historyLayout (fri_home_bottom) and noLoanActionLayout (the box holding tv_action) are looked up
 * from the root.
 */
public abstract class BaseLoanHomeBinding extends ViewDataBinding {
  /**
   * Fields are filled by constructor position, not by name. For example, clNote becomes
   * pendingView, llApply becomes loanView, llProduct becomes noLoanView, tvApplyStateTips becomes
   * tvOverdueDays and tvRepaymentAmount becomes tvAmountDue. Check the assignment list before
   * renaming or reordering anything here.
   */
  @NonNull public final Banner bannerView;
  @NonNull public final TextView btnApplyAgain;
  @NonNull public final TextView btnOpenWithholdBankCard;
  @NonNull public final TextView btnRefund;
  @NonNull public final LinearLayout pendingView;
  @NonNull public final ImageView ivCredit;
  @NonNull public final ImageView ivMoney;
  @NonNull public final ImageView ivQuestion;
  @NonNull public final ImageView ivRepaymentMoneyTips;
  @NonNull public final ImageView couponCheck;
  @NonNull public final ImageView statusIcon;
  @NonNull public final ImageView ivSubmit;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final RelativeLayout loanView;
  @NonNull public final LinearLayout llApplyAmount;
  @NonNull public final LinearLayout llApplyState;
  @NonNull public final LinearLayout llCoupon;
  @NonNull public final LinearLayout bulletinLayout;
  @NonNull public final LinearLayout llPermission;
  @NonNull public final RelativeLayout noLoanView;
  @NonNull public final LinearLayout statusView;
  @NonNull public final LoanPlusView loanPlusView;
  @NonNull public final SimpleRepayView repayView;
  @NonNull public final MarqueeView bulletinView;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final TextView text1;
  @NonNull public final TextView text2;
  @NonNull public final TextView textMaximumAmount;
  @NonNull public final TextView tvAction;
  @NonNull public final TextView tvApplyAmount;
  @NonNull public final TextView tvRepaymentState;
  @NonNull public final TextView tvOverdueDays;
  @NonNull public final TextView tvAuthorizedAutomaticRepayment;
  @NonNull public final TextView couponValue;
  @NonNull public final TextView tvRepaymentDate;
  @NonNull public final TextView statusTipView;
  @NonNull public final TextView tvMaximumAmount;
  @NonNull public final TextView tvOfflineRepayment;
  @NonNull public final TextView tvOfflineTransfer;
  @NonNull public final TextView tvOnlineRepayment;
  @NonNull public final TextView tvProgress;
  @NonNull public final TextView tvRecommend;
  @NonNull public final TextView tvAmountDue;
  @NonNull public final TextView tvRepaymentTips;
  @NonNull public final TextView tvTips;

  /** fri_home_bottom: the loan-history and coupon links. */
  @Nullable public final View historyLayout;

  /** The box around the Apply action of the no-loan card. */
  @NonNull public final View noLoanActionLayout;

  /**
   * Stays null until a subclass stores an order through setOrder; this class only reads it.
   */
  @Nullable
  protected OrderBean order;

  /**
   * The subclass must pass the views in exactly this parameter order. Many parameters share a type
   * (for example TextView), so a swap still compiles but wires the wrong views. tvAction must be
   * non-null, because the constructor calls getParent on it.
   */
  protected BaseLoanHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btnApplyAgain, TextView btnOpenWithholdBankCard, TextView btnRefund,
      LinearLayout clNote, ImageView ivCredit, ImageView ivMoney, ImageView ivQuestion,
      ImageView ivRepaymentMoneyTips, ImageView ivSelectCoupon, ImageView ivState,
      ImageView ivSubmit, LinearLayout layoutLoanPlus, RelativeLayout llApply,
      LinearLayout llApplyAmount, LinearLayout llApplyState, LinearLayout llCoupon,
      LinearLayout llMarquee, LinearLayout llPermission, RelativeLayout llProduct,
      LinearLayout llReject, LoanPlusView loanPlus, SimpleRepayView loanRepay,
      MarqueeView marqueeView, SwipeRefreshLayout refreshLayout, TextView text1, TextView text2,
      TextView textMaximumAmount, TextView tvAction, TextView tvApplyAmount, TextView tvApplyState,
      TextView tvApplyStateTips, TextView tvAuthorizedAutomaticRepayment, TextView tvCouponValue,
      TextView tvExpiringDate, TextView tvLoanTips, TextView tvMaximumAmount,
      TextView tvOfflineRepayment, TextView tvOfflineTransfer, TextView tvOnlineRepayment,
      TextView tvProgress, TextView tvRecommend, TextView tvRepaymentAmount,
      TextView tvRepaymentTips, TextView tvTips) {
    // The base class receives only the component, the root and the count of observed fields; the
    // views are kept by this class alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = banner;
    this.btnApplyAgain = btnApplyAgain;
    this.btnOpenWithholdBankCard = btnOpenWithholdBankCard;
    this.btnRefund = btnRefund;
    this.pendingView = clNote;
    this.ivCredit = ivCredit;
    this.ivMoney = ivMoney;
    this.ivQuestion = ivQuestion;
    this.ivRepaymentMoneyTips = ivRepaymentMoneyTips;
    this.couponCheck = ivSelectCoupon;
    this.statusIcon = ivState;
    this.ivSubmit = ivSubmit;
    this.bottomLayout = layoutLoanPlus;
    this.loanView = llApply;
    this.llApplyAmount = llApplyAmount;
    this.llApplyState = llApplyState;
    this.llCoupon = llCoupon;
    this.bulletinLayout = llMarquee;
    this.llPermission = llPermission;
    this.noLoanView = llProduct;
    this.statusView = llReject;
    this.loanPlusView = loanPlus;
    this.repayView = loanRepay;
    this.bulletinView = marqueeView;
    this.swipeRefresh = refreshLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textMaximumAmount = textMaximumAmount;
    this.tvAction = tvAction;
    this.tvApplyAmount = tvApplyAmount;
    // tvApplyState is stored as tvRepaymentState, and the next line stores tvApplyStateTips as
    // tvOverdueDays.
    this.tvRepaymentState = tvApplyState;
    this.tvOverdueDays = tvApplyStateTips;
    this.tvAuthorizedAutomaticRepayment = tvAuthorizedAutomaticRepayment;
    this.couponValue = tvCouponValue;
    // tvExpiringDate is stored as tvRepaymentDate, and tvLoanTips just below becomes
    // statusTipView.
    this.tvRepaymentDate = tvExpiringDate;
    this.statusTipView = tvLoanTips;
    this.tvMaximumAmount = tvMaximumAmount;
    this.tvOfflineRepayment = tvOfflineRepayment;
    this.tvOfflineTransfer = tvOfflineTransfer;
    this.tvOnlineRepayment = tvOnlineRepayment;
    this.tvProgress = tvProgress;
    this.tvRecommend = tvRecommend;
    this.tvAmountDue = tvRepaymentAmount;
    this.tvRepaymentTips = tvRepaymentTips;
    this.tvTips = tvTips;
    // findViewById returns null when no view under the root has this ID, which is why
    // historyLayout is the one @Nullable view field. Callers must check it before use.
    this.historyLayout = _root.findViewById(ViewIds.fri_home_bottom);
    // getParent may be null when tvAction is detached, or may be a non-View parent.
    ViewParent actionParent = tvAction.getParent();
    // A null or non-View parent fails the instanceof test, so the field falls back to tvAction
    // itself. As a result it is non-null whenever tvAction is.
    this.noLoanActionLayout = actionParent instanceof View ? (View) actionParent : tvAction;
  }

  /**
   * Implementations are expected to store the value in order so that getOrder can return it.
   */
  public abstract void setOrder(@Nullable OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    // Returns the last stored order, or null if none has been set.
    return order;
  }
}
