/*
 * Binds the registration layout with a privacy-agreement row. The static id table gives thirteen
 * views slots 1 to 13, mapBindings gathers them into a 14-entry array with the root at index 0,
 * and the constructor casts each slot and passes it by position to its superclass. With no
 * variables to bind, mDirtyFlags only records whether a rebind was requested. invalidateAll sets
 * it at the end of construction, and executeBindings clears it.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import id.R2;
import com.lorririx.commonui.widget.ClearEditText;

/**
 * 注册-隐私权政策
 *
 */
public class RegisterPrivacyBinding extends PhonePasswordBindingBase {
    /**
     * Null tells mapBindings that there are no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the bindings array. For example, R2.checkbox_accept_privacy
        // maps to 9, so bindings[9] is cast to CheckBox and passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.tv_login_title, 1);
        sViewsWithIds.put(R2.tv_area_code, 2);
        sViewsWithIds.put(R2.et_phone, 3);
        sViewsWithIds.put(R2.et_verify_code, 4);
        sViewsWithIds.put(R2.tv_verify_code, 5);
        sViewsWithIds.put(R2.line_verify_code, 6);
        sViewsWithIds.put(R2.tv_confirm, 7);
        sViewsWithIds.put(R2.linearlayout_register_privacy_agreement, 8);
        sViewsWithIds.put(R2.checkbox_accept_privacy, 9);
        sViewsWithIds.put(R2.tv_privacy, 10);
        sViewsWithIds.put(R2.tv_privacy_url, 11);
        sViewsWithIds.put(R2.tv_contract_agree1, 12);
        sViewsWithIds.put(R2.tv_contract_agree2, 13);
    }

    // view
    public final NestedScrollView rootScroll;
    // variable
    public long mDirtyFlags = -1L;

    public RegisterPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots hold the root at 0 plus the thirteen ids. An id not found in the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RegisterPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's positions. A view whose class
        // does not match its cast throws ClassCastException, and the 0 means no observable local
        // fields.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[9]
                , (ClearEditText) bindings[3]
                , (ClearEditText) bindings[4]
                , (View) bindings[6]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[5]);

        // bind view
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clears the layout tag on the root, which setRootTag then reuses to point at this
        // binding.
        this.rootScroll.setTag(null);

        setRootTag(root);
        // Called after every field is set, since it requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view values are set, because the layout binds no
            // variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting value of -1 is non-zero, so even before invalidateAll this reports
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All reads and writes of the flag share this lock, which keeps the check and the
            // reset consistent.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        // No observable field is registered, so changes are never reported as dirtying the
        // binding.
        return false;
    }

}
