/*
 * Binds an invitation code form, an input field and a confirm text, into the parent class of the
 * same simple name, with no data expressions. mapBindings fills three slots, and the constructor
 * casts slots 1 and 2 into the parent and keeps slot 0 as rootLayout. It then schedules a rebind
 * that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

/**
 * The parent must be fully qualified, because inside this file the simple name
 * InvitationCodeBinding means this class itself.
 */
public class InvitationCodeBinding extends databinding.InvitationCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.et_invitation_code, 1);
        sViewsWithIds.put(ViewIds.tv_confirm, 2);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * All bits are set, so the binding stays pending until executeBindings zeroes the flag.
     */
    public long dirtyFlags = -1L;

    public InvitationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InvitationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be a ClearEditText and bindings[2] a TextView, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.lorririx.commonui.widget.ClearEditText) bindings[1]
                , (android.widget.TextView) bindings[2]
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
