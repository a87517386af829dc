/*
 * Builds the phone-change binding from an inflated view tree. The static table maps each view id
 * to a slot, mapBindings fills an array of the views it finds, and the constructor casts those
 * slots into the base-class fields. The layout binds no variables, so the dirty-flag methods only
 * record whether a rebind was requested. invalidateAll sets the flag, requestRebind asks the
 * framework to run executeBindings later, and executeBindings clears it.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import id.R2;
import com.lorririx.commonui.widget.ClearEditText;

/**
 * 手机号变更布局绑定实现
 */
public class ChangePhoneBinding extends ChangePhoneBaseBinding {
    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left out because mapBindings puts the root view there. The slots 1 to 12 must
        // fit in the 13-entry array the constructor requests, so adding a view means raising that
        // count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.relativelayout_register, 1);
        sViewsWithIds.put(R2.ll_phone, 2);
        sViewsWithIds.put(R2.tv_area_code, 3);
        sViewsWithIds.put(R2.et_phone, 4);
        sViewsWithIds.put(R2.line_mobile, 5);
        sViewsWithIds.put(R2.edit_old_password, 6);
        sViewsWithIds.put(R2.line_setting_password, 7);
        sViewsWithIds.put(R2.et_verify_code, 8);
        sViewsWithIds.put(R2.tv_verify_code, 9);
        sViewsWithIds.put(R2.line_verify_code, 10);
        sViewsWithIds.put(R2.edit_new_password, 11);
        sViewsWithIds.put(R2.tv_confirm, 12);
    }

    // view
    public final NestedScrollView rootScroll;
    // variable
    public long mDirtyFlags = -1L;

    public ChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the root at index 0 plus the twelve mapped ids. An id missing
        // from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position, so a view
        // of another class throws ClassCastException here. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[11]
                , (ClearEditText) bindings[6]
                , (TextView) bindings[4]
                , (ClearEditText) bindings[8]
                , (View) bindings[5]
                , (View) bindings[7]
                , (View) bindings[10]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[9]);

        // bind view
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on the
        // root instead.
        this.rootScroll.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, because it can lead to executeBindings
        // running.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check reads under the same lock that invalidateAll and executeBindings write
            // under. The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending. For example, invalidateAll sets 1 and
            // hasPendingBindings returns true; executeBindings sets 0 and it returns false.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

}
