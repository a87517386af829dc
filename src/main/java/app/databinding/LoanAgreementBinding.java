/*
 * Binds the loan agreement screen: twenty-four views, including bank and coupon rows, a product
 * list, order detail rows, a repayment view, an acceptance check box and a next button, are found
 * by id under a scrolling root. They are passed to LoanConfirmBinding's constructor, which keeps
 * them in public fields. No variables or expressions are bound, so the only state is the dirty
 * flag. The constructor ends with invalidateAll, which sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoanAgreementBinding extends LoanConfirmBinding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 24 go to the views in this order; slot 0 is the root, which needs no id
        // entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(Resources2.Ids.ll_left_content, 1);
        sparseIntArray.put(Resources2.Ids.tv_bank_name, 2);
        sparseIntArray.put(Resources2.Ids.ll_select_bank, 3);
        sparseIntArray.put(Resources2.Ids.tv_bank_card, 4);
        sparseIntArray.put(Resources2.Ids.rl_select_loan, 5);
        sparseIntArray.put(Resources2.Ids.wheelview, 6);
        sparseIntArray.put(Resources2.Ids.ll_coupon, 7);
        sparseIntArray.put(Resources2.Ids.tv_coupon_text, 8);
        sparseIntArray.put(Resources2.Ids.cb_coupon_check, 9);
        sparseIntArray.put(Resources2.Ids.rl_product, 10);
        sparseIntArray.put(Resources2.Ids.rv_product, 11);
        sparseIntArray.put(Resources2.Ids.tv_product_tips, 12);
        sparseIntArray.put(Resources2.Ids.rl_order, 13);
        sparseIntArray.put(Resources2.Ids.tv_order, 14);
        sparseIntArray.put(Resources2.Ids.ll_order_detail, 15);
        sparseIntArray.put(Resources2.Ids.tv_loan_num, 16);
        sparseIntArray.put(Resources2.Ids.tv_services_fee, 17);
        sparseIntArray.put(Resources2.Ids.tv_interest_title, 18);
        sparseIntArray.put(Resources2.Ids.tv_interest, 19);
        sparseIntArray.put(Resources2.Ids.tv_receive_amount, 20);
        sparseIntArray.put(Resources2.Ids.repayment_view, 21);
        sparseIntArray.put(Resources2.Ids.ll_loan_agreement, 22);
        sparseIntArray.put(Resources2.Ids.cb_accept, 23);
        sparseIntArray.put(Resources2.Ids.btn_next, 24);
        sViewsWithIds = sparseIntArray;
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public LoanAgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root at 0 plus the 24 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public LoanAgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to LoanConfirmBinding's parameters by position, not by id or name:
        // slot 24 becomes the first parameter, submitButton, and slot 23 the second,
        // acceptCheckBox. Reordering either list moves views into other fields, and a view of
        // another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenvirex.dompet.common.ui.views.RepaymentView2) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (com.greecloud.view.WheelView) bindings[6]
            );
        // Slot 0 holds the root view itself, cast to the scrolling container.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is made under the same lock that invalidateAll and executeBindings use, so
            // it sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a field change never counts as needing
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no view value is computed from
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
