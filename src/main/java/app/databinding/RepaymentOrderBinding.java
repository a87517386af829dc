/*
 * Binds a layout of an ImageView and a RecyclerView under a root LinearLayout, with no variables
 * or includes. mapBindings fills a 3-slot array once, and the flag methods then only mark and
 * clear a single pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RepaymentOrderBinding extends ImageRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes= null;

    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, found by its binding tag; the two ids take slots 1 and 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.iv_close, 1);
        viewsWithIds.put(Resources2.Ids.repayment_order, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public RepaymentOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public RepaymentOrderBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0

                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);

        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and executeBindings resets it without touching any
                // view.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and every change returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
