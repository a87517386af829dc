/*
 * Concrete binding for an order detail layout that fills the view fields of LoanInfoBinding. It
 * maps fourteen view ids to array slots, lets mapBindings collect the views, and casts each slot
 * to its type. The layout declares no binding variables or observed fields, so the dirty flag is
 * the only state. That flag is set to mark a pending rebind and cleared when bindings execute.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailBindingImpl extends LoanInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
     * slots 1 to 14 are filled from this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.Ids.tv_order_number, 1);
        sViewsWithIds.put(Resources2.Ids.tv_amount_due, 2);
        sViewsWithIds.put(Resources2.Ids.rl_overdue_penalty, 3);
        sViewsWithIds.put(Resources2.Ids.tv_overdue_penalty, 4);
        sViewsWithIds.put(Resources2.Ids.rl_overdue_days, 5);
        sViewsWithIds.put(Resources2.Ids.tv_overdue_days, 6);
        sViewsWithIds.put(Resources2.Ids.tv_loan_amount, 7);
        sViewsWithIds.put(Resources2.Ids.rl_loan_term, 8);
        sViewsWithIds.put(Resources2.Ids.tv_loan_term, 9);
        sViewsWithIds.put(Resources2.Ids.tv_repayment_date, 10);
        sViewsWithIds.put(Resources2.Ids.rl_coupon, 11);
        sViewsWithIds.put(Resources2.Ids.tv_coupon, 12);
        sViewsWithIds.put(Resources2.Ids.iv_coupon, 13);
        sViewsWithIds.put(Resources2.Ids.tv_disburse_date, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, the root at index 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields; the order of the casts must match the parameter
        // order of the LoanInfoBinding constructor, or the views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the layout's root, which this table never maps, and it must be a
        // LinearLayout or the cast fails.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Registers this binding on the root view after the tag set by the layout is cleared.
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting flag is replaced by 0x1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial all-ones value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
