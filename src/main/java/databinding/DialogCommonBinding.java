/*
 * Binds the list dialog layout, which has no bound expressions. inflate builds the view tree
 * without a parent. mapBindings then collects the root and three ID'd views into a four-slot
 * array, and the array constructor casts each slot into its field. A single dirty flag drives the
 * ViewDataBinding cycle: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.loan.tcredit.R;

/**
 * Binding with no bound expressions for the list dialog (dialog_common): title, close view and
 * the list. inflate() builds it straight from the layout.
 */
public class DialogCommonBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the cast in the array constructor: slot 1 is a
        // TextView, slot 2 an ImageView and slot 3 a RecyclerView.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final ImageView closeView;
    public final RecyclerView recyclerView;

    /**
     * Starts at -1 (all bits set), so the binding reads as pending before its first invalidateAll.
     * The constructor then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public static DialogCommonBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is created unattached; whoever shows
        // the dialog decides where it goes.
        View root = inflater.inflate(R.layout.dialog_common, null, false);
        return new DialogCommonBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public DialogCommonBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root plus the three IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.closeView = (ImageView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used because the only state is "needs a rebind".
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

}
