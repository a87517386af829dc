/*
 * Binds a layout made of a ConstraintLayout root, an ImageView and a TextView, with no variables
 * or includes. The root is slot 0 of a 3-slot array and is passed to the superclass along with the
 * other two views. The flag methods only track one pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransferNameBinding extends BannerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes= null;

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.view_transition, 1);
        viewsWithIds.put(Resources2.Ids.tv_transfer_name, 2);
    }

    public long dirtyFlags;

    public TransferNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public TransferNameBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The root ConstraintLayout from slot 0 is passed up with the others in superclass order,
        // which puts slot 2 before slot 1.
        super(bindingComponent, root, 0

                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );

        // rootLayout is an inherited field, and its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);

        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and executeBindings clears it without updating views.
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
        // No local fields are observed, so every change returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
