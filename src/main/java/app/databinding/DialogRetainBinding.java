/*
 * Binds the two buttons of the retain dialog through RetainDialogBinding. mapBindings fills a
 * three-slot array from sViewsWithIds, and the constructor hands slots 1 and 2 to the superclass
 * before tagging the root with this binding. The dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it, both under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ViewIds;

/**
 * Binding of the retain dialog (dialog_retain): "Continue" (tv_confirm) and "Leave" (tv_cancel).
 * It binds no expressions, so a rebind only clears the dirty flag.
 */
public class DialogRetainBinding extends RetainDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_confirm, 1);
        sViewsWithIds.put(ViewIds.tv_cancel, 2);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll lowers the value to 0x1, so a
     * new binding reports a pending pass until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogRetainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two ids at 1 and 2; adding an id to sViewsWithIds
        // means raising this count with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRetainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
