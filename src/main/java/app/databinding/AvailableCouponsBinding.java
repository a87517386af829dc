/*
 * Binds the available-coupons list layout. A static table ties four view IDs to slots 1 to 4 of
 * the array that ViewDataBinding.mapBindings fills from the root view. The second constructor
 * passes those slots to ListBinding and keeps slot 0, the root RelativeLayout, for itself. No
 * variables are bound, so the dirty-flag methods track only one _all bit: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public class AvailableCouponsBinding extends ListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ll_available_coupons, 1);
    sViewsWithIds.put(ResourceIds.tv_available_coupons, 2);
    sViewsWithIds.put(ResourceIds.recyclerView, 3);
    sViewsWithIds.put(ResourceIds.btn_confirm, 4);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public AvailableCouponsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the highest slot in sViewsWithIds plus one, because slot 0 holds the root
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AvailableCouponsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the ListBinding constructor's order, not slot order, so slot 4
    // (btn_confirm) comes first; the 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.lorririx.commonui.widget.TextIconView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): _all
    flag mapping end*/
}
