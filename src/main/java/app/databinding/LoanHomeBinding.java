/*
 * Binds the loan home screen. Twenty-two views found by id are passed, together with the
 * swipe-refresh root, to LoanOrderBinding's constructor. Unlike the other bindings here, it
 * accepts an order through setOrder and keeps it in mOrder. invalidateAll marks bit 0x2 and
 * requests a rebind, and executeBindings clears every bit without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoanHomeBinding extends LoanOrderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 22 go to the views in this order; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(Resources2.Ids.tv_title, 1);
        sparseIntArray.put(Resources2.Ids.ll_privacy, 2);
        sparseIntArray.put(Resources2.Ids.tv_privacy, 3);
        sparseIntArray.put(Resources2.Ids.ll_bg_white, 4);
        sparseIntArray.put(Resources2.Ids.iv_loan_status, 5);
        sparseIntArray.put(Resources2.Ids.tv_loan_status, 6);
        sparseIntArray.put(Resources2.Ids.text_loan_status_introduction, 7);
        sparseIntArray.put(Resources2.Ids.tv_apply, 8);
        sparseIntArray.put(Resources2.Ids.btn_refund, 9);
        sparseIntArray.put(Resources2.Ids.text_loan_introduction, 10);
        sparseIntArray.put(Resources2.Ids.layout_loan_plus, 11);
        sparseIntArray.put(Resources2.Ids.loan_repay, 12);
        sparseIntArray.put(Resources2.Ids.loan_plus, 13);
        sparseIntArray.put(Resources2.Ids.btn_authorize, 14);
        sparseIntArray.put(Resources2.Ids.rl_bg_green, 15);
        sparseIntArray.put(Resources2.Ids.text_maximum_amount, 16);
        sparseIntArray.put(Resources2.Ids.tv_maximum_amount, 17);
        sparseIntArray.put(Resources2.Ids.tv_loan, 18);
        sparseIntArray.put(Resources2.Ids.ll_marquee, 19);
        sparseIntArray.put(Resources2.Ids.marquee_view, 20);
        sparseIntArray.put(Resources2.Ids.rl_bottom_view, 21);
        sparseIntArray.put(Resources2.Ids.banner, 22);
        sViewsWithIds = sparseIntArray;
    }

    public LoanHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root at 0 plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LoanHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to LoanOrderBinding's parameters by position: slot 22 is the first
        // view argument. Slot 0, the root, is passed as the twelfth, a SwipeRefreshLayout, and is
        // not kept in a field of this class.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fenvirex.dompet.loan.ui.views.LoanPlusView) bindings[13]
            , (com.fenvirex.dompet.loan.ui.views.SimpleRepayView) bindings[12]
            , (com.lorririx.commonui.widget.marqueeview.MarqueeView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // refreshLayout is not declared in this class, so it comes from LoanOrderBinding. Its
        // plain tag is cleared before setRootTag stores this binding on the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidate bit is 0x2; any nonzero value still makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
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
    public void setOrder(com.lanvaza.vn.commonres.model.OrderBean Order) {
        // The order is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mOrder, so no view changes on this call.
        this.mOrder = Order;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit, 0x2 included, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
