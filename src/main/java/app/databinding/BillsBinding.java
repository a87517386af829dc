/*
 * Binds a FrameLayout root holding a title bar, a swipe-refresh container, a ViewStub-backed
 * section, a MultiRepayView and a history text, and it has no data variables. mapBindings fills
 * six slots, with slot 0 as the root. Slot 3 holds a ViewStub, which the constructor wraps in a
 * ViewStubProxy, so the stub's own binding exists only after inflation. executeBindings runs that
 * nested binding when it is present; the other methods track only this binding's single dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config.ViewIds;

public class BillsBinding extends MultiRepayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bill_tbv_title, 1);
        sViewsWithIds.put(ViewIds.pull_refresh, 2);
        sViewsWithIds.put(ViewIds.rl_no_bills, 3);
        sViewsWithIds.put(ViewIds.multi_repay_view, 4);
        sViewsWithIds.put(ViewIds.tv_history_bill, 5);
    }
    public final android.widget.FrameLayout mboundView0;

    public BillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the superclass order: slot 1, 4, 2, then the
        // proxied stub from slot 3, then slot 5.
        super(bindingComponent, root, 0
            , (com.lorririx.commonui.widget.TitleBarView) bindings[1]
            , (com.fenvirex.dompet.loan.ui.views.MultiRepayView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this the containing binding for whatever layout the stub inflates, tying that
        // binding to this one.
        this.contentBinding.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, and until then there is nothing nested
        // to execute.
        if (contentBinding.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(contentBinding.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation covers only this binding; an inflated stub binding is executed on
                // the next pass but is not itself marked dirty here.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
