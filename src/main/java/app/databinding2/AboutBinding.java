/*
 * Binds the views of an about screen by id into the fields of VersionActivityBinding, with no data
 * expressions. mapBindings walks the view tree into an eight-slot array, and the second
 * constructor casts each slot in the parent's parameter order. invalidateAll then schedules a
 * rebind whose executeBindings only clears dirtyFlags, always under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ids.ViewIds;

public class AboutBinding extends databinding.VersionActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7, and slot 0 is the root, which is why mapBindings is given 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.img_avatar, 1);
        sViewsWithIds.put(ViewIds.rl_version, 2);
        sViewsWithIds.put(ViewIds.tv_version, 3);
        sViewsWithIds.put(ViewIds.v_line1, 4);
        sViewsWithIds.put(ViewIds.rl_user_agreement, 5);
        sViewsWithIds.put(ViewIds.v_line2, 6);
        sViewsWithIds.put(ViewIds.rl_policy_agreement, 7);
    }

    // views
    public final RelativeLayout rootLayout;

    /**
     * -1L has every bit set, so hasPendingBindings reports true from construction until
     * executeBindings writes zero.
     */
    public long dirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered. Slot 7 goes second and slot 5 third, and a view of
        // the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root view.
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
        // With no registered fields there is never a change to react to.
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
