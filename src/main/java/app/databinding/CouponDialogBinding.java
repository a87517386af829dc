/*
 * Binds a coupon dialog layout with a LinearLayout root, a close image, value and percentage
 * texts, a title, a tip and a submit view. mapBindings fills a seven-slot array: slot 0 is the
 * root and slots 1 to 6 come from the id table. The constructor casts each slot into the order the
 * superclass constructor expects. With no expressions or observable fields, the binding's only
 * state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public class CouponDialogBinding extends RepayDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.iv_close, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_worth, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.text_money_percent, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_coupon_title, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_coupon_tip, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_submit, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CouponDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public CouponDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, the text
        // at slot 3 (text_money_percent) comes second and the one at slot 5 (tv_coupon_tip) third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.lorririx.commonui.widget.TextIconView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

}
