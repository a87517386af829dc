/*
 * Binds a feedback form's views by id into MineFeedbackAcBinding, with no data expressions.
 * mapBindings fills seven slots, the constructor casts them in the parent's parameter order, and
 * invalidateAll schedules an executeBindings that only resets dirtyFlags under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class FeedbackBinding extends databinding.MineFeedbackAcBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from these ids, and slot 0 is the root, so there are seven slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ll_question_type, 1);
        sViewsWithIds.put(ViewIds.tv_question_type, 2);
        sViewsWithIds.put(ViewIds.edittext, 3);
        sViewsWithIds.put(ViewIds.tv_content_count, 4);
        sViewsWithIds.put(ViewIds.rv_photo, 5);
        sViewsWithIds.put(ViewIds.btn_next, 6);
    }

    /**
     * -1L keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in fifth as a NestedScrollView. rootLayout is not declared in
        // this class, so the inherited field is the one whose tag is cleared below.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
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
        // With 0 local fields no observable is registered, so nothing ever reports a change.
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
