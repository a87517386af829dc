/*
 * Binds a loan detail screen by id into LoanDetailBaseBinding, with no data expressions. The first
 * constructor lets mapBindings fill 21 slots from the view tree. The second casts them into the
 * base constructor, keeps slot 0 as rootLayout and calls invalidateAll to schedule a rebind.
 * executeBindings only clears dirtyFlags, and every read or write of the flag holds the lock on
 * this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class LoanDetailBinding extends LoanDetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids map to slots 1 to 20, each slot used once, and slot 0 is the root, so the size
     * passed to mapBindings is 21. Adding an id needs a new slot number, a larger count and a new
     * cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ll_top, 1);
        sViewsWithIds.put(ViewIds.tv_start_date, 2);
        sViewsWithIds.put(ViewIds.rl_repayment_date, 3);
        sViewsWithIds.put(ViewIds.tv_repayment_date, 4);
        sViewsWithIds.put(ViewIds.ll_loan_amount, 5);
        sViewsWithIds.put(ViewIds.tv_loan_amount, 6);
        sViewsWithIds.put(ViewIds.tv_loan_term, 7);
        sViewsWithIds.put(ViewIds.ll_order_detail, 8);
        sViewsWithIds.put(ViewIds.rl_pay_balance, 9);
        sViewsWithIds.put(ViewIds.text_repayment_status, 10);
        sViewsWithIds.put(ViewIds.tv_repayment_balance, 11);
        sViewsWithIds.put(ViewIds.tv_loan_amount_detail, 12);
        sViewsWithIds.put(ViewIds.rl_paid_amount, 13);
        sViewsWithIds.put(ViewIds.tv_paid_amount, 14);
        sViewsWithIds.put(ViewIds.rl_coupon_amount, 15);
        sViewsWithIds.put(ViewIds.tv_coupon_amount, 16);
        sViewsWithIds.put(ViewIds.rl_penalty_amount, 17);
        sViewsWithIds.put(ViewIds.tv_penalty_amount, 18);
        sViewsWithIds.put(ViewIds.layout_drop_down, 19);
        sViewsWithIds.put(ViewIds.iv_drop_down, 20);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * -1L is nonzero, so hasPendingBindings is already true before invalidateAll sets the flag to
     * 1.
     */
    public long dirtyFlags = -1L;

    public LoanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // A view whose id is absent from the layout leaves its slot null, and a null passes
        // through the casts into the base field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public LoanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base constructor's parameter order, not slot order: slot 20 comes first,
        // so bindings[20] lands in ivDropDown and bindings[3] in rlRepaymentDate. Many neighbours
        // share a type, so reordering these lines still compiles but moves views between fields. A
        // type that does not match the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[20]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 is the root and is cast to LinearLayout, so a layout with a different root type
        // throws ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending. requestRebind then schedules
            // executeBindings, which sets the flag back to 0.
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
        // With 0 local fields passed to the base, no observable is registered, so this never sees
        // a change.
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
