/*
 * Binds a bill repayment screen whose root is a SwipeRefreshLayout and which embeds an included
 * loan info layout. The static tables tell mapBindings where each view lands in a 20-slot array,
 * and the second constructor casts those slots into the superclass fields. One dirtyFlags long
 * records pending work. invalidateAll and a full change in the included binding set bits,
 * hasPendingBindings reads them, and executeBindings clears them and runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BillRepaymentBinding extends BillRepaymentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;
    static {
        // The view in slot 1, the CardView, hosts an include: layout_bill_loan_info becomes its
        // own binding in slot 2, and the constructor casts that binding to LoanInfoBinding.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(1
            , new String[] {"layout_bill_loan_info"}
            , new int[] {2}
            , new int[] {Resources2.LayoutIds.layout_bill_loan_info});
        // Ids take slots 3 through 19. With slot 0 for the root and slots 1 and 2 above, that
        // fills all 20 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.tv_title, 3);
        viewsWithIds.put(Resources2.Ids.rl_no_bills, 4);
        viewsWithIds.put(Resources2.Ids.iv_empty_bill, 5);
        viewsWithIds.put(Resources2.Ids.tv_no_bills, 6);
        viewsWithIds.put(Resources2.Ids.scrollview_bill_repayment, 7);
        viewsWithIds.put(Resources2.Ids.rl_bill_repayment, 8);
        viewsWithIds.put(Resources2.Ids.ll_bill_loan_status, 9);
        viewsWithIds.put(Resources2.Ids.tv_loan_status, 10);
        viewsWithIds.put(Resources2.Ids.iv_is_overdue, 11);
        viewsWithIds.put(Resources2.Ids.view_background, 12);
        viewsWithIds.put(Resources2.Ids.tv_history_bill, 13);
        viewsWithIds.put(Resources2.Ids.tv_offline_repayment, 14);
        viewsWithIds.put(Resources2.Ids.tv_online_repayment, 15);
        viewsWithIds.put(Resources2.Ids.rl_repayment_automatic, 16);
        viewsWithIds.put(Resources2.Ids.tv_repayment_automatic, 17);
        viewsWithIds.put(Resources2.Ids.tv_automatic_recommend, 18);
        viewsWithIds.put(Resources2.Ids.tv_offline_transfer, 19);
    }

    public long dirtyFlags;

    public BillRepaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    public BillRepaymentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count, because the included binding is watched as local field
        // 0. Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1

                , (CardView) bindings[1]
                , (LoanInfoBinding) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[9]
                , (SwipeRefreshLayout) bindings[0]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[16]
                , (NestedScrollView) bindings[7]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
                , (View) bindings[12]
        );
        // Slots 0 and 1 have no entry in viewsWithIds, so mapBindings found them by their binding
        // tags. Those tags are cleared now that mapping is done.
        this.cardView.setTag(null);

        // Makes the included binding route its rebind requests through this one, so both run in a
        // single pass.
        setContainedBinding(loanInfo);

        this.refreshLayout.setTag(null);

        // Starts with every bit set; invalidateAll below narrows the value to 2 straight away.
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is set by onChangeLoanInfo.
                dirtyFlags = 2;
        }
        // The child is invalidated before requestRebind, so the scheduled pass also refreshes the
        // loan info views.
        loanInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loanInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loanInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoanInfo((LoanInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoanInfo(LoanInfoBinding LoanInfo, int fieldId) {
        // Only a notification for all properties marks this binding dirty. Any other field id
        // returns false and leaves dirtyFlags unchanged.
        if (fieldId == Resources2.BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change arriving during
            // that run sets a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(loanInfo);
    }
}
