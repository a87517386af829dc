package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

/**
 * Binding of loan_automatic_repayment, the page AutomaticRepaymentActivity shows through
 * ActionCardBinding: the repayment card (date, principal, interest, fee, penalty, coupon, total),
 * the result card and the confirm and cancel buttons. It evaluates no expressions.
 */
public class LoanAutomaticRepaymentBinding extends ActionCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 16 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_pay, 1);
    sViewsWithIds.put(R.id.tv_repayment_date, 2);
    sViewsWithIds.put(R.id.tv_lend_amount, 3);
    sViewsWithIds.put(R.id.tv_interest, 4);
    sViewsWithIds.put(R.id.rl_service_fee, 5);
    sViewsWithIds.put(R.id.tv_service_fees, 6);
    sViewsWithIds.put(R.id.rl_penalty_amount, 7);
    sViewsWithIds.put(R.id.tv_penalty_amount, 8);
    sViewsWithIds.put(R.id.rl_coupon_amount, 9);
    sViewsWithIds.put(R.id.tv_coupon_amount, 10);
    sViewsWithIds.put(R.id.tv_repay_amount, 11);
    sViewsWithIds.put(R.id.cv_result, 12);
    sViewsWithIds.put(R.id.iv_result, 13);
    sViewsWithIds.put(R.id.tv_result, 14);
    sViewsWithIds.put(R.id.btn_confirm, 15);
    sViewsWithIds.put(R.id.btn_cancel, 16);
  }

  @NonNull
  public final androidx.core.widget.NestedScrollView rootLayout;

  public LoanAutomaticRepaymentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public LoanAutomaticRepaymentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order, as AutomaticRepaymentActivity reads the fields: rlCouponAmount / rlPenaltyAmount
    // = coupon / penalty rows, rlServiceFee = service fee row; texts tvCouponAmount to
    // tvServiceFees = coupon, date, interest, principal, penalty, total, result, service fee.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound here, so the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
