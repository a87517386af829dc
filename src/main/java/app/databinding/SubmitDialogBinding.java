/*
 * Binds a layout holding an ImageView and a TextView under a root FrameLayout, with no variables
 * or includes. After its 3 slots are mapped, the flag methods only record and clear one pending
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubmitDialogBinding extends DialogRaiseCreditBinding  {

    public static final ViewDataBinding.IncludedLayouts includes= null;

    public static final SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 and 2; the root is slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.iv_close, 1);
        viewsWithIds.put(Resources2.Ids.tv_submit, 2);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags;

    public SubmitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public SubmitDialogBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0

                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the binding tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);

        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so that hasPendingBindings reports true until executeBindings clears
                // it.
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
        // With a local field count of 0 there are no observed fields, so nothing marks this
        // binding dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
