/*
 * Binds a rating dialog layout that has no variables and no includes. Its views are mapped once
 * into a 5-slot array, and the flag methods only track whether the initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RatingDialogBinding2 extends RatingDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes= null;

    public static final SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 4. Slot 0 is the root LinearLayout, which mapBindings finds by its
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.iv_close, 1);
        viewsWithIds.put(Resources2.Ids.rating_bar, 2);
        viewsWithIds.put(Resources2.Ids.tv_no, 3);
        viewsWithIds.put(Resources2.Ids.tv_confirm, 4);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public RatingDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public RatingDialogBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // A local field count of 0 means nothing is observed. The views follow the superclass
        // parameter order, which puts slot 4 before slot 3.
        super(bindingComponent, root, 0

                , (ImageView) bindings[1]
                , (RatingBar) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);

        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, set here and cleared in executeBindings, which updates no views.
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
        // With no observed fields, every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
