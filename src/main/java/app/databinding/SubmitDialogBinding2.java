/*
 * Concrete binding for a two-button dialog layout whose LinearLayout root holds the close and
 * submit TextViews. mapBindings fills three slots: the root at 0 and the buttons at 1 and 2. The
 * constructor passes the buttons to DialogButtonsBinding and keeps the root itself. There are no
 * variables, so only a dirty flag changes between invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

public class SubmitDialogBinding2 extends DialogButtonsBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_close lands at index 1 and becomes DialogButtonsBinding.tvCancel, and tv_submit lands
        // at 2 and becomes tvConfirm. The field names differ from the ids, so go by the index.
        sViewsWithIds.put(Resources2.Ids.tv_close, 1);
        sViewsWithIds.put(Resources2.Ids.tv_submit, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llButtons;

    public SubmitDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the highest index, 2, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SubmitDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llButtons = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has used it to find the root.
        this.llButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 but is set to 1 by the constructor's invalidateAll. hasPendingBindings reports
     * true until executeBindings sets it to 0.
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
        // The field count is 0, so nothing is observed and this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
