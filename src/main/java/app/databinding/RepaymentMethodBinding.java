/*
 * Concrete binding for a repayment-method dialog layout: a LinearLayout root holding a close icon
 * and four TextViews. mapBindings collects six views by index. The second constructor casts them,
 * passes five to DialogRepayBinding and keeps the root itself. With no variables to bind, only a
 * dirty flag changes: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

public class RepaymentMethodBinding extends DialogRepayBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.Ids.iv_close, 1);
        sViewsWithIds.put(Resources2.Ids.tv_offline_repayment, 2);
        sViewsWithIds.put(Resources2.Ids.tv_online_transfer, 3);
        sViewsWithIds.put(Resources2.Ids.tv_authorized_automatic_repayment, 4);
        sViewsWithIds.put(Resources2.Ids.tv_online_repayment, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout repaymentContainer;

    public RepaymentMethodBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 6 is the highest table index, 5, plus one for the root at index 0. Adding an id to
        // the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RepaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in index order 1, 4, 2, 5, 3, not 1 to 5, because positional arguments
        // must follow DialogRepayBinding's constructor parameters. A new id therefore needs both a
        // table entry and a matching slot here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.repaymentContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag left on the root for mapBindings, so that tag is free once binding
        // is set up.
        this.repaymentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer is replaced by 1 in the constructor's invalidateAll, so a rebind is
     * pending until executeBindings resets the flag to 0.
     */
    public long mDirtyFlags = -1L;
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
        // No observable is registered (the field count is 0), so no notice ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
