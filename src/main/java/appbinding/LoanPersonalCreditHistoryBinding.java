/*
 * Binds the credit history layout: it looks up its root LinearLayout and its RecyclerView once at
 * construction and observes no fields. The dirty flag only marks whether the single binding pass
 * is still pending.
 */
package appbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.loan.tcredit.R;

/**
 * Binding of loan_personal_credit_history: the credit history list. It evaluates no expressions.
 */
public class LoanPersonalCreditHistoryBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rv_list goes to slot 1 of the array mapBindings returns; the root always takes slot 0.
    sViewsWithIds.put(R.id.rv_list, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  public LoanPersonalCreditHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 sizes that array to hold the root plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LoanPersonalCreditHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are registered for observation, so onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0);
    this.rvList = (RecyclerView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves only bit 1 set and asks for a rebind; executeBindings then clears it, and
    // hasPendingBindings turns false.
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
