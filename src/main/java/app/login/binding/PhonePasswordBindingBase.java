/*
 * Holds final references to thirteen views of a phone-and-password layout, all passed in through
 * the constructor together with the root and field count that go to ViewDataBinding. The class
 * adds no binding logic of its own.
 */
package app.login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class PhonePasswordBindingBase extends ViewDataBinding {
    public final TextView agreeText;
    public final TextView loginButton;
    public final View divider;

    public final CheckBox agreeCheckBox;

    public final ClearEditText passwordEdit;
    public final TextView registerAgreementText;
    public final TextView linkText;
    public final TextView privacyPolicyText;
    public final TextView privacyAgreementText;
    public final LinearLayout privacyLayout;

    public final TextView stageTitle;
    public final ClearEditText etPhone;
    public final TextView getCodeButton;

    /**
     * The parameter order differs from the field order, so callers must pass views in this
     * parameter order. The count is forwarded to ViewDataBinding as the number of observed local
     * fields.
     */
    public PhonePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox agreeCheckBox, ClearEditText etPhone, ClearEditText passwordEdit, View divider
            , LinearLayout privacyLayout, TextView stageTitle, TextView loginButton, TextView registerAgreementText, TextView agreeText
            , TextView linkText, TextView privacyPolicyText, TextView privacyAgreementText, TextView getCodeButton
    ) {
        // Each field is final, so it is set exactly once here and the references stay fixed for
        // the binding's lifetime; a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.etPhone = etPhone;
        this.passwordEdit = passwordEdit;
        this.divider = divider;
        this.privacyLayout = privacyLayout;
        this.stageTitle = stageTitle;
        this.loginButton = loginButton;
        this.privacyPolicyText = privacyPolicyText;
        this.getCodeButton = getCodeButton;
        this.privacyAgreementText = privacyAgreementText;
        this.agreeText = agreeText;
        this.linkText = linkText;
        this.registerAgreementText = registerAgreementText;
    }

}
