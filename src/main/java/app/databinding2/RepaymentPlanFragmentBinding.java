/*
 * Looks up the repayment plan tab's views once: a biz id row with its text and copy button, a
 * RepaymentView2, and a submit button, all inside a NestedScrollView root. It declares no
 * variables or observables. Its single dirty flag only records whether the first pass, scheduled
 * by the constructor, has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the repayment plan tab.
 */
public class RepaymentPlanFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1–5 must match the indexes read in the array constructor below. The copy
        // and submit controls are TextViews, not Buttons.
        sViewsWithIds.put(R.id.biz_id_container, 1);
        sViewsWithIds.put(R.id.biz_id_text, 2);
        sViewsWithIds.put(R.id.copy_button, 3);
        sViewsWithIds.put(R.id.repayment_view, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }

    // views
    public final androidx.core.widget.NestedScrollView rootLayout;
    public final android.widget.LinearLayout bizIdContainer;
    public final android.widget.TextView bizIdText;
    public final android.widget.TextView copyButton;
    public final com.fenvirex.dompet.common.ui.views.RepaymentView2 repaymentView;
    public final android.widget.TextView submitButton;

    public long dirtyFlags = -1L;

    public RepaymentPlanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five mapped views at 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RepaymentPlanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bizIdContainer = (android.widget.LinearLayout) bindings[1];
        this.bizIdText = (android.widget.TextView) bindings[2];
        this.copyButton = (android.widget.TextView) bindings[3];
        // The custom view is cast like the platform views, so the layout must use this exact class
        // or a subclass at repayment_view.
        this.repaymentView = (com.fenvirex.dompet.common.ui.views.RepaymentView2) bindings[4];
        this.submitButton = (android.widget.TextView) bindings[5];
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass through invalidateAll as the last constructor step, after every
        // field has been assigned.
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
        // Returning false means no rebind on a field change; this binding has no fields to watch.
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
