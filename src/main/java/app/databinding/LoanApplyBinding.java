/*
 * Binds the loan application form. Twenty-eight view IDs map to slots 1 to 28 of the array
 * ViewDataBinding.mapBindings fills: amount selector, coupon checks, period list, bank card row,
 * order row, agreement checkbox, seek bar and texts. The constructor passes them to
 * BaseLoanApplyBinding and keeps slot 0 as the root NestedScrollView. Nothing is data-bound:
 * invalidateAll sets the single _all flag and requests a rebind, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public class LoanApplyBinding extends BaseLoanApplyBinding {
  /**
   * No included layouts, so mapBindings resolves no include tags for this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.text_loan_amount, 1);
    sViewsWithIds.put(ResourceIds.rl_select_loan, 2);
    sViewsWithIds.put(ResourceIds.tv_loan_amount, 3);
    sViewsWithIds.put(ResourceIds.iv_select_loan_amount, 4);
    sViewsWithIds.put(ResourceIds.divider_loan_amount, 5);
    sViewsWithIds.put(ResourceIds.ll_coupon, 6);
    sViewsWithIds.put(ResourceIds.tv_coupon_text, 7);
    sViewsWithIds.put(ResourceIds.cb_coupon_check, 8);
    sViewsWithIds.put(ResourceIds.ll_coupon_rate, 9);
    sViewsWithIds.put(ResourceIds.tv_coupon_rate, 10);
    sViewsWithIds.put(ResourceIds.cb_coupon_rate, 11);
    sViewsWithIds.put(ResourceIds.text_loan_period, 12);
    sViewsWithIds.put(ResourceIds.rv_product_list, 13);
    sViewsWithIds.put(ResourceIds.text_bank_account, 14);
    sViewsWithIds.put(ResourceIds.rl_select_bank_card, 15);
    sViewsWithIds.put(ResourceIds.tv_bank_name, 16);
    sViewsWithIds.put(ResourceIds.tv_bank_account_number, 17);
    sViewsWithIds.put(ResourceIds.iv_select_bank, 18);
    sViewsWithIds.put(ResourceIds.tv_order, 19);
    sViewsWithIds.put(ResourceIds.ll_loan_agreement, 20);
    sViewsWithIds.put(ResourceIds.cb_accept, 21);
    sViewsWithIds.put(ResourceIds.text_privacy, 22);
    sViewsWithIds.put(ResourceIds.rl_bank, 23);
    sViewsWithIds.put(ResourceIds.rl_order, 24);
    sViewsWithIds.put(ResourceIds.tv_loan1, 25);
    sViewsWithIds.put(ResourceIds.tv_loan2, 26);
    sViewsWithIds.put(ResourceIds.seekbar, 27);
    sViewsWithIds.put(ResourceIds.tv_order_amount, 28);
  }
  // views
  @NonNull
  public final NestedScrollView scrollView;

  public LoanApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 slots: the 28 mapped views plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  public LoanApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow BaseLoanApplyBinding's parameter order, which groups views by type rather than
    // by slot number. Slots 5 (divider_loan_amount) and 24 (rl_order) are cast only to View, so
    // those views may be any View subclass. A slot given the wrong cast throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.CheckBox) bindings[11]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.SeekBar) bindings[27]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[28]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's lookup tag now that mapping is done; setRootTag then links the root view
    // to this binding.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, because 0x1 is the only defined flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until the first executeBindings pass, because the constructor's
        // invalidateAll sets the flag.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is updated in this pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): _all
    flag mapping end*/
}
