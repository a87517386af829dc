/*
 * Abstract binding for a registration form that exposes twenty views as final fields: the phone,
 * verification-code and captcha inputs, their labels, the privacy-agreement controls, and the
 * title and close icons. A concrete subclass maps ids to views and passes them to the single
 * constructor, which assigns each one once. The parameter order differs from the field list, so
 * callers must follow the parameter order.
 */
package app.login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * 注册基本布局绑定接口
 *
 */
public abstract class RegisterBaseBinding extends ViewDataBinding {

    // view绑定声明
    public final ClearEditText phoneEdit;
    public final ClearEditText verifyCodeEdit;
    public final ClearEditText captchaEdit;
    public final LinearLayout verifyLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout phoneLayout;
    public final TextView titleText;
    public final TextView areaCodeText;
    public final TextView phoneLabel;
    public final TextView verifyLabel;
    public final TextView confirmText;
    public final TextView loginTitle;
    public final ImageView closeIcon;
    public final CheckBox checkBox;
    public final TextView privacyText;
    public final TextView privacyUrlText;
    public final TextView agreeText1;
    public final TextView agreeText2;
    public final ImageView eyeIcon;
    public final ImageView captchaImage;

    /**
     * Twenty view parameters follow localFieldCount. Many share a type (ClearEditText,
     * LinearLayout, TextView, ImageView), so the compiler cannot catch two of them being swapped.
     */
    public RegisterBaseBinding(Object _bindingComponent, View _root, int localFieldCount, CheckBox checkBox, ClearEditText phoneEdit, ClearEditText verifyCodeEdit,
                               ClearEditText captchaEdit, ImageView captchaImage, ImageView eyeIcon, LinearLayout privacyLayout,
                               LinearLayout phoneLayout, LinearLayout verifyLayout, TextView titleText, TextView areaCodeText, TextView phoneLabel, TextView verifyLabel, TextView confirmText, TextView privacyText, TextView privacyUrlText, TextView agreeText1, TextView agreeText2, TextView loginTitle, ImageView closeIcon) {
        // ViewDataBinding must be constructed before any field is assigned.
        super(_bindingComponent, _root, localFieldCount);
        // Nothing is null-checked, so a view absent from a layout leaves its field null.
        this.checkBox = checkBox;
        this.phoneEdit = phoneEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.captchaEdit = captchaEdit;
        this.captchaImage = captchaImage;
        this.eyeIcon = eyeIcon;
        this.privacyLayout = privacyLayout;
        this.verifyLayout = verifyLayout;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.areaCodeText = areaCodeText;
        this.phoneLabel = phoneLabel;
        this.verifyLabel = verifyLabel;
        this.confirmText = confirmText;
        this.privacyText = privacyText;
        this.privacyUrlText = privacyUrlText;
        this.agreeText1 = agreeText1;
        this.agreeText2 = agreeText2;
        this.loginTitle = loginTitle;
        this.closeIcon = closeIcon;
    }
}
