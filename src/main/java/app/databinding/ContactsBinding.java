/*
 * Concrete binding for a layout whose LinearLayout root holds a RecyclerView found by the id
 * rv_contacts. The view constructor asks mapBindings for a two-slot array (root at 0, list at 1)
 * and forwards the list to RecyclerViewBinding. It binds no variables, so a dirty flag is the only
 * state: invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

public class ContactsBinding extends RecyclerViewBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 must match the bindings[1] cast in the constructor. The array size of 2 given to
        // mapBindings allows one slot per index, including the root at 0.
        sViewsWithIds.put(Resources2.Ids.rv_contacts, 1);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llContacts;

    public ContactsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.llContacts = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so the view's tag is free
        // again.
        this.llContacts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. One rebind is therefore
     * pending right after construction, until executeBindings sets the flag to 0.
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
        // The local field count passed to the superclass is 0, so no observable is registered and
        // no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
