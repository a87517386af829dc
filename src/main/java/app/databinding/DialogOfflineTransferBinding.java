/*
 * Wraps the inflated dialog_offline_transfer views: mapBindings fills an 8-slot array from
 * sViewsWithIds, and the array constructor casts those slots into the base fields and keeps slot 0
 * as rootLayout. mDirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without touching
 * any view. All three do this under a lock on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

/**
 * Binding of dialog_offline_transfer: the close image and the Monnify, Paystack and PalmPay rows,
 * each with its check box. It evaluates no expressions.
 */
public class DialogOfflineTransferBinding extends BaseCheckBoxBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 7 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.rl_monnify, 2);
    sViewsWithIds.put(R.id.cb_monnify, 3);
    sViewsWithIds.put(R.id.rl_paystack, 4);
    sViewsWithIds.put(R.id.cb_paystack, 5);
    sViewsWithIds.put(R.id.rl_palmpay, 6);
    sViewsWithIds.put(R.id.cb_palmpay, 7);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public DialogOfflineTransferBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 is the root plus the seven mapped ids, so an id added to the map needs this count
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogOfflineTransferBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order: the three check boxes, the close image, then the three rows.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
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
    // No observable is bound, so a change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The constructor's invalidateAll replaces this all-ones start with 1, so afterwards the flags
   * are only ever 0 or 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
