/*
 * Binds the registration layout that has an image captcha. The static id table assigns slots 1 to
 * 13, mapBindings collects the matching views into a 14-entry array with the root at index 0, and
 * the constructor casts each slot and passes it by position to its superclass. The layout binds no
 * variables, so the dirty-flag methods only record whether a rebind was requested. The constructor
 * ends with invalidateAll, so the binding reports pending work until its first executeBindings.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import id.R2;
import com.lorririx.commonui.widget.ClearEditText;

/**
 * 带图形验证码的注册页
 *
 */
public class RegisterCaptchaBinding extends RegisterBindingBase {
    /**
     * Null tells mapBindings that there are no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are array indices, so 13 ids plus the root give the 14 passed to
        // mapBindings. For example, R2.et_captcha maps to 9, and bindings[9] becomes the first
        // view argument, cast to ClearEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.tv_login_title, 1);
        sViewsWithIds.put(R2.tv_area_code, 2);
        sViewsWithIds.put(R2.tv_phone, 3);
        sViewsWithIds.put(R2.relativelayout_register, 4);
        sViewsWithIds.put(R2.line_verify_code, 5);
        sViewsWithIds.put(R2.et_verify_code, 6);
        sViewsWithIds.put(R2.tv_verify_code, 7);
        sViewsWithIds.put(R2.rl_captcha, 8);
        sViewsWithIds.put(R2.et_captcha, 9);
        sViewsWithIds.put(R2.iv_captcha, 10);
        sViewsWithIds.put(R2.line_setting_password, 11);
        sViewsWithIds.put(R2.et_invitation_code, 12);
        sViewsWithIds.put(R2.tv_confirm, 13);
    }

    // view
    public final NestedScrollView rootScroll;
    // variable
    public long mDirtyFlags = -1L;

    public RegisterCaptchaBinding(DataBindingComponent bindingComponent, View root) {
        // A mapped id absent from the inflated tree leaves its slot null, and the matching
        // superclass argument is null.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RegisterCaptchaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the runtime class of the view in that slot, or construction fails
        // with ClassCastException. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[9]
                , (ClearEditText) bindings[12]
                , (ClearEditText) bindings[6]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[7]);

        // bind view
        this.rootScroll = (NestedScrollView) bindings[0];
        // Removes the layout's tag from the root before setRootTag stores this binding on it.
        this.rootScroll.setTag(null);

        setRootTag(root);
        // Runs last, so every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because there are no variables or expressions to push into
            // the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value covers both the initial -1 and the 1 that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings, so every
            // thread sees a consistent flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }

}
