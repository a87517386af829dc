/*
 * Binds a tab-and-pager screen into TabPagerBinding, with an included coupon rule block held as a
 * separate CouponRuleBinding. mapBindings fills four slots: 0 is the root, 1 the include, and 2
 * and 3 the tab layout and pager. The constructor casts them, binds the include and schedules a
 * rebind that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class CouponTabBinding extends TabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are mapped by id here; slot 1 is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tab_coupon, 2);
        sViewsWithIds.put(ViewIds.view_pager, 3);
    }

    // views
    public final CouponRuleBinding includedCouponRule;
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public CouponTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CouponTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        // A null slot 1 leaves includedCouponRule null. A present view that lacks the coupon_rule
        // TextView makes CouponRuleBinding.bind throw NullPointerException.
        this.includedCouponRule = bindings[1] != null ? CouponRuleBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The include is a plain view binding, so none of its work happens here.
            dirtyFlags = 0L;
        }
    }

}
