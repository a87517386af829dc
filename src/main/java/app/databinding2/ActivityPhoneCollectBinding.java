/*
 * Holds the views of the extra phone numbers screen from the four-slot array that mapBindings
 * fills using sViewsWithIds: the list at slot 1, the add and submit texts at slots 2 and 3, and
 * the linear root at slot 0. Construction ends with invalidateAll, which sets dirtyFlags to 0x1
 * and schedules a pass. executeBindings binds nothing and sets the flag to zero, so
 * hasPendingBindings is true from construction until that pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the extra phone numbers screen.
 */
public class ActivityPhoneCollectBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.add_phone_button, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView addPhoneButton;
    public final android.widget.TextView submitButton;

    public long dirtyFlags = -1L;

    public ActivityPhoneCollectBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are the root plus three ids; this count must grow whenever sViewsWithIds
        // does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPhoneCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.addPhoneButton = (android.widget.TextView) bindings[2];
        this.submitButton = (android.widget.TextView) bindings[3];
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
        // No observable objects are registered, because the superclass was told of zero local
        // fields, so a field change never triggers a rebind.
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
