/*
 * Holds the title of an order block. mapBindings fills a two-slot array from the layout, and the
 * constructor keeps slot 1 as tvTitle and slot 0 as the root. It then tags the root with this
 * binding and schedules a first pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

/**
 * Binding of loan_layout_order, an order block holding its title. It evaluates no expressions.
 */
public class LoanLayoutOrderBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  public LoanLayoutOrderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 covers the root at slot 0 and tv_title at slot 1; an id mapped to a slot at or above
    // this count would not fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LoanLayoutOrderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvTitle = (TextView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag drops the layout tag that data binding used while mapping;
    // setRootTag then stores this binding on the root so it can be found from the view.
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
