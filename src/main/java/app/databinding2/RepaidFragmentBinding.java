/*
 * Binds a repaid order screen that includes the item_repayment_plan layout as a child binding in
 * slot 2, and a record list in slot 3. The parent drives the child: invalidateAll,
 * hasPendingBindings and executeBindings each handle their own flag and then pass through to the
 * child. A full refresh of this binding therefore also refreshes the included layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding for a repaid order: the included item_repayment_plan (slot 2, under the tagged list parent in slot 1) and the record list.
 */
public class RepaidFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view in slot 1, and its binding goes in slot 2, built for
        // R.layout.item_repayment_plan. IncludedLayouts(4) matches the 4-slot array passed to
        // mapBindings.
        sIncludes.setIncludes(1, new String[] {"item_repayment_plan"}, new int[] {2}, new int[] {R.layout.item_repayment_plan});
        sViewsWithIds.put(R.id.record_list, 3);
    }

    // views
    public final androidx.core.widget.NestedScrollView rootLayout;
    private final android.widget.LinearLayout mboundView1;
    public final app.databinding2.LoanDetailBinding content;
    public final androidx.recyclerview.widget.RecyclerView recordList;

    public long dirtyFlags = -1L;

    public RepaidFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RepaidFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.content = (app.databinding2.LoanDetailBinding) bindings[2];
        this.recordList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1.setTag(null);
        // Registers this binding as the container of the included one, so rebind requests from the
        // child run through this binding.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The child's flags are set too, so the included layout is rebound in the same pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding's flag or the child's is set.
        return content.hasPendingBindings();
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
        // This binding's own flag is cleared first, and then the child's pending bindings run.
        executeBindingsOn(content);
    }

}
