/*
 * Binds the loan home screen layout, whose SwipeRefreshLayout root holds product, marquee, apply,
 * repayment, coupon, rejection, note, permission and banner sections. mapBindings gathers 45 views
 * into an array, with slot 0 as the root and slots 1 to 44 taken from the id table. The
 * constructor casts each slot to its widget type and passes them to the superclass in that
 * constructor's own parameter order. The binding declares no expressions or observable fields, so
 * its state is dirtyFlags plus the order value set through setOrder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.BaseLoanHomeBinding;

import app.config.ResourceIds;

public class LoanHomeBinding2 extends BaseLoanHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with the array slot mapBindings fills for it; if a listed id is absent
        // from the layout, its slot stays null and the matching cast in the constructor passes
        // that null on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.ll_product, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.text_maximum_amount, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_maximum_amount, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.text_1, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.text_2, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_action, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_marquee, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.marquee_view, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.layout_loan_plus, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.loan_repay, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.loan_plus, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_apply, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_apply_state, 13);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_apply_state_tips, 14);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_apply_state, 15);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_repayment_amount, 16);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_apply_amount, 17);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_apply_amount, 18);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_question, 19);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_expiring_date, 20);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_coupon, 21);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_coupon_value, 22);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_select_coupon, 23);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_offline_repayment, 24);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_offline_transfer, 25);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_authorized_automatic_repayment, 26);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_online_repayment, 27);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_recommend, 28);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_repayment_tips, 29);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_reject, 30);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_tips, 31);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_state, 32);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_loan_tips, 33);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_apply_again, 34);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_refund, 35);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_open_withhold_bank_card, 36);
        sViewsWithIds.put(ResourceIds.ViewIds.cl_note, 37);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_progress, 38);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_submit, 39);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_credit, 40);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_money, 41);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_permission, 42);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_repayment_money_tips, 43);
        sViewsWithIds.put(ResourceIds.ViewIds.banner, 44);
    }
    /**
     * All bits are set at construction, then replaced by 0x2 when invalidateAll runs;
     * executeBindings brings the value to 0.
     */
    public long dirtyFlags = -1L;

    public LoanHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the highest slot used, so the array needs 45 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, includes, sViewsWithIds));
    }
    public LoanHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass parameter order, not slot order. Example: the banner id maps
        // to slot 44, so bindings[44] is the first view argument, while the root at slot 0 appears
        // near the end as the SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (com.fenvirex.dompet.loan.ui.views.LoanPlusView) bindings[11]
            , (com.fenvirex.dompet.loan.ui.views.SimpleRepayView) bindings[10]
            , (com.lorririx.commonui.widget.marqueeview.MarqueeView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tag the layout put on the root, then tags the root with this binding so the
        // binding can be looked up from the view.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set here, and nothing in this class tests a specific bit,
                // so any nonzero value simply means pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrder(@Nullable com.lanvaza.vn.commonres.model.OrderBean Order) {
        // Only stores the value in the inherited field; it sets no flag and requests no rebind,
        // and executeBindings reads nothing from it, so no view changes as a result of this call.
        this.order = Order;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to handle.
        return false;
    }

}
