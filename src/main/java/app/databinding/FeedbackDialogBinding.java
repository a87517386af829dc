/*
 * Binds a feedback dialog's views: four check boxes, a text entry field and two text views are
 * found by id under a scrolling root and passed to the parent binding. No variables or expressions
 * are bound, so the rebind cycle only sets and clears one dirty bit. The constructor calls
 * invalidateAll, which sets the bit and requests a rebind, and executeBindings later clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FeedbackDialogBinding extends BaseFeedbackDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view takes in the bindings array; slot 0 is kept for the
        // root, so the ids use slots 1 to 7.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(Resources2.Ids.cb_item0, 1);
        sparseIntArray.put(Resources2.Ids.cb_item1, 2);
        sparseIntArray.put(Resources2.Ids.cb_item2, 3);
        sparseIntArray.put(Resources2.Ids.cb_item3, 4);
        sparseIntArray.put(Resources2.Ids.et_content, 5);
        sparseIntArray.put(Resources2.Ids.tv_close, 6);
        sparseIntArray.put(Resources2.Ids.tv_submit, 7);
        sViewsWithIds = sparseIntArray;
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public FeedbackDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest slot, 7, so the array holds the root and seven
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FeedbackDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the parent's parameters by position, so slot 1 becomes the
        // first view argument; a view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
