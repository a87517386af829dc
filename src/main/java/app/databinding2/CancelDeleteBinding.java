/*
 * Binds the delete-account and cancel-deletion views by id into DeleteAccountBinding's fields,
 * with no data expressions. mapBindings fills a seven-slot array, and the three-argument
 * constructor casts the slots in the parent's parameter order, keeps slot 0 as rootLayout and
 * calls invalidateAll. The executeBindings it schedules only resets dirtyFlags under
 * synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class CancelDeleteBinding extends databinding.DeleteAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6, and slot 0 is the root, giving the count of 7 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.layout_delete, 1);
        sViewsWithIds.put(ViewIds.tv_delete, 2);
        sViewsWithIds.put(ViewIds.layout_cancel_delete, 3);
        sViewsWithIds.put(ViewIds.tv_delete_time, 4);
        sViewsWithIds.put(ViewIds.tv_cancel_tip, 5);
        sViewsWithIds.put(ViewIds.tv_cancel_delete, 6);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * -1L has every bit set, so the binding counts as pending until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public CancelDeleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CancelDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so bindings[3] comes before bindings[1]. A view of
        // another type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers 0 local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
