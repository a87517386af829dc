/*
 * Holds the expiry date and refund status texts of the equity screen. mapBindings fills a
 * three-slot array using sViewsWithIds, and the constructor casts slots 1 and 2 to the text fields
 * and slot 0 to the scroll root. It then stores this binding on the root and calls invalidateAll.
 * The later pass in executeBindings only resets dirtyFlags, and hasPendingBindings reports true
 * until that pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the equity screen: expiry date and refund status.
 */
public class ActivityEquityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_expire_date, 1);
        sViewsWithIds.put(R.id.tv_refund_status, 2);
    }

    // views
    public final androidx.core.widget.NestedScrollView rootLayout;
    public final android.widget.TextView tvExpireDate;
    public final android.widget.TextView tvRefundStatus;

    /**
     * Any non-zero value means a pass is pending; every read and write in this class goes through
     * the binding's lock, so a flag set off the UI thread is seen by the pass that clears it.
     */
    public long dirtyFlags = -1L;

    public ActivityEquityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityEquityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvExpireDate = (android.widget.TextView) bindings[1];
        this.tvRefundStatus = (android.widget.TextView) bindings[2];
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the root's tag removes the layout tag used while mapping, before setRootTag
        // stores this binding in its place.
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
