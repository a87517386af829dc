package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

/**
 * Binding of loan_dialog_detail, the repayment detail dialog: date, amount due, loan amount,
 * interest, the fee and overdue-interest rows with their divider lines, and the close text. It
 * evaluates no expressions.
 */
public class LoanDialogDetailBinding extends LoanSummaryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 11 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_repayment_date, 1);
    sViewsWithIds.put(R.id.tv_repayment_amount, 2);
    sViewsWithIds.put(R.id.tv_amount, 3);
    sViewsWithIds.put(R.id.tv_rate, 4);
    sViewsWithIds.put(R.id.line_fees, 5);
    sViewsWithIds.put(R.id.ll_fees, 6);
    sViewsWithIds.put(R.id.tv_service_fees, 7);
    sViewsWithIds.put(R.id.line_overdue_interest, 8);
    sViewsWithIds.put(R.id.ll_overdue_interest, 9);
    sViewsWithIds.put(R.id.tv_overdue_penalty, 10);
    sViewsWithIds.put(R.id.tv_close, 11);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public LoanDialogDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public LoanDialogDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order: header / footer = the fee and overdue divider lines, left / right containers =
    // the fee and overdue rows; title = close, subtitle = interest, amount = loan amount, date,
    // status = overdue interest, fee = service fee, total = amount due.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
