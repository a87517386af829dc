/*
 * Holds typed references to the views of a phone-number change screen, so callers reach them as
 * final fields instead of looking them up by id. The class is abstract and extends
 * ViewDataBinding, which keeps the root view and the binding component. A concrete subclass finds
 * the views and hands them to the constructor, which stores each one once.
 */
package app.login.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * 手机号变更布局绑定基类
 *
 */
public abstract class ChangePhoneBaseBinding extends ViewDataBinding {

    // view绑定声明
    public final TextView areaCodeText;
    public final ClearEditText phoneEdit;
    public final View phoneDivider;
    public final LinearLayout mobileLayout;
    public final ClearEditText oldPasswordEdit;
    public final View passwordDivider;
    public final TextView verifyCodeLabel;
    public final ClearEditText verifyCodeEdit;
    public final View verifyDivider;
    public final TextView confirmText;
    public final RelativeLayout registerLayout;
    public final TextView tipText;

    /**
     * Assignment goes purely by position, and the parameter order differs from the field order.
     * Passing two views of the same type in swapped positions compiles, but binds each field to
     * the other view.
     */
    public ChangePhoneBaseBinding(Object _bindingComponent, View _root, int localFieldCount, ClearEditText phoneEdit, ClearEditText oldPasswordEdit, TextView verifyCodeLabel, ClearEditText verifyCodeEdit, View phoneDivider, View passwordDivider, View verifyDivider, LinearLayout mobileLayout, RelativeLayout registerLayout, TextView areaCodeText, TextView tipText, TextView confirmText) {
        // ViewDataBinding has to be built before the fields are set. localFieldCount sets how many
        // observable local fields it watches.
        super(_bindingComponent, _root, localFieldCount);

        // No argument is null-checked, so a view that a layout lacks leaves its field null for
        // callers to handle.
        this.phoneEdit = phoneEdit;
        this.oldPasswordEdit = oldPasswordEdit;
        this.verifyCodeLabel = verifyCodeLabel;
        this.verifyCodeEdit = verifyCodeEdit;
        this.phoneDivider = phoneDivider;
        this.passwordDivider = passwordDivider;
        this.verifyDivider = verifyDivider;
        this.mobileLayout = mobileLayout;
        this.registerLayout = registerLayout;
        this.areaCodeText = areaCodeText;
        this.tipText = tipText;
        this.confirmText = confirmText;
    }
}
