package app.login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * Holds the views of a phone-and-password layout for its binding subclass.
 */
public abstract class PhonePasswordBindingBase extends ViewDataBinding {
    public final TextView agreeText;
    public final TextView areaCodeText;
    public final View divider;

    public final CheckBox agreeCheckBox;

    public final ClearEditText passwordEdit;
    public final TextView confirmText;
    public final TextView linkText;
    public final TextView privacyPolicyText;
    public final TextView privacyText;
    public final LinearLayout privacyLayout;

    public final TextView stageTitle;
    public final ClearEditText phoneEdit;
    public final TextView termsUrlText;

    /**
     * Views are matched by position. Nine arguments are TextView and two are ClearEditText, so
     * swapping two parameters compiles but assigns the wrong views. The parameter order differs
     * from the field order.
     */
    public PhonePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox agreeCheckBox, ClearEditText phoneEdit, ClearEditText passwordEdit, View divider
            , LinearLayout privacyLayout, TextView stageTitle, TextView areaCodeText, TextView confirmText, TextView agreeText
            , TextView linkText, TextView privacyPolicyText, TextView privacyText, TextView termsUrlText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.divider = divider;
        this.privacyLayout = privacyLayout;
        this.stageTitle = stageTitle;
        this.areaCodeText = areaCodeText;
        this.privacyPolicyText = privacyPolicyText;
        this.termsUrlText = termsUrlText;
        this.privacyText = privacyText;
        this.agreeText = agreeText;
        this.linkText = linkText;
        this.confirmText = confirmText;
    }

}
