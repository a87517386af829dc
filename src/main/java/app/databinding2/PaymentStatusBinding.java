/*
 * Binds a LinearLayout and a RecyclerView by id into PaidRecordFragmentBinding, with no data
 * expressions. mapBindings fills three slots, and the constructor casts slots 1 and 2 into the
 * parent and keeps slot 0 as rootLayout. It then schedules a rebind whose executeBindings only
 * clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class PaymentStatusBinding extends binding.PaidRecordFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ll_not_paid, 1);
        sViewsWithIds.put(ViewIds.rl_paid, 2);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * Every bit is set, so the binding is pending from construction until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the view with id rl_paid, is cast to RecyclerView, and a view of another
        // type there throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
