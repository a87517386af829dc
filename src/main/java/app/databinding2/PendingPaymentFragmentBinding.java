/*
 * Resolves the ten views of the unpaid order header once and exposes them as fields: a status
 * label, an outstanding block with its amount, an overdue block with its amount and days, a period
 * text, and a TabLayout above a ViewPager. It holds no variables. Its dirty flag goes to 1 in
 * invalidateAll and back to 0 in executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the unpaid order header and its two tabs.
 */
public class PendingPaymentFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order of the fields below, 1 through 9. The root is not listed because
        // it fills slot 0.
        sViewsWithIds.put(R.id.status_label, 1);
        sViewsWithIds.put(R.id.outstanding_container, 2);
        sViewsWithIds.put(R.id.amount_view, 3);
        sViewsWithIds.put(R.id.overdue_container, 4);
        sViewsWithIds.put(R.id.overdue_amount_view, 5);
        sViewsWithIds.put(R.id.overdue_days_view, 6);
        sViewsWithIds.put(R.id.period_text, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView statusLabel;
    public final android.widget.LinearLayout outstandingContainer;
    public final android.widget.TextView amountView;
    public final android.widget.LinearLayout overdueContainer;
    public final android.widget.TextView overdueAmountView;
    public final android.widget.TextView overdueDaysView;
    public final android.widget.TextView periodText;
    /**
     * The TabLayout and the ViewPager are bound as separate fields; nothing in this binding links
     * them to each other.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public long dirtyFlags = -1L;

    public PendingPaymentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus nine mapped IDs; raise it together with any new slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PendingPaymentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusLabel = (android.widget.TextView) bindings[1];
        this.outstandingContainer = (android.widget.LinearLayout) bindings[2];
        this.amountView = (android.widget.TextView) bindings[3];
        this.overdueContainer = (android.widget.LinearLayout) bindings[4];
        this.overdueAmountView = (android.widget.TextView) bindings[5];
        this.overdueDaysView = (android.widget.TextView) bindings[6];
        this.periodText = (android.widget.TextView) bindings[7];
        // If the layout uses another class at tab_layout or view_pager, these casts fail as soon
        // as the binding is created.
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[8];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass. Because executeBindings only resets the flag, that pass changes
        // no view.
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
        // Returning false tells the runtime no rebind is needed; no observable is ever registered
        // with this binding.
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
