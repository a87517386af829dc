/*
 * Maps the contact us layout for CustomerServiceBinding. mapBindings fills a five-slot array, and
 * the constructor passes the customer service view, the two ViewStubs wrapped in ViewStubProxy and
 * the tip text to the superclass, keeping the linear root itself. The proxies are then linked back
 * to this binding, the root is tagged, and invalidateAll schedules a pass that only clears
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for contact us; the two button stubs are held by ViewStubProxy.
 */
public class MineContactUsAcBinding extends CustomerServiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer_service, 1);
        sViewsWithIds.put(R.id.button_left, 2);
        sViewsWithIds.put(R.id.button_right, 3);
        sViewsWithIds.put(R.id.text_tip, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public MineContactUsAcBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MineContactUsAcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fenvirex.dompet.mine.ui.widget.CustomerServiceView) bindings[1]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come after the super call that stores the proxies; with the containing binding set,
        // a proxy can bind the layout that a stub inflates using this binding's
        // DataBindingComponent.
        this.buttonLeft.setContainingBinding(this);
        this.buttonRight.setContainingBinding(this);
        setRootTag(root);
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
