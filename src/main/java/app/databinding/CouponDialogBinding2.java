/*
 * Binds a coupon dialog layout. Six view IDs map to slots 1 to 6 of the array filled by
 * ViewDataBinding.mapBindings. The constructor passes those slots to BaseImageTextBinding and
 * keeps slot 0 as the root ConstraintLayout. Nothing is data-bound, so the only state is a single
 * _all flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public class CouponDialogBinding2 extends BaseImageTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iv_background, 1);
    sViewsWithIds.put(ResourceIds.tv_money_unit, 2);
    sViewsWithIds.put(ResourceIds.tv_money_amount, 3);
    sViewsWithIds.put(ResourceIds.tv_coupon_desc, 4);
    sViewsWithIds.put(ResourceIds.tv_confirm, 5);
    sViewsWithIds.put(ResourceIds.iv_close, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public CouponDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the six mapped views plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CouponDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows BaseImageTextBinding's parameters: background image from slot 1, close image
    // from slot 6, then the text views from slot 5 (confirm) down to slot 2 (money unit).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the first rebind is scheduled only after every field is set.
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
    // No observable fields are registered (local field count 0), so there is never a field change
    // to handle.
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
