/*
 * Holds final references to thirteen views of a registration layout: three ClearEditText inputs
 * with their surrounding layouts, images and labels. All are passed in through the constructor and
 * handed to ViewDataBinding together with the root and field count. The class performs no binding
 * itself.
 */
package app.login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class RegisterBindingBase extends ViewDataBinding {
    public final ImageView iconImage;

    public final RelativeLayout lineLayout;

    public final LinearLayout registerLayout;

    public final RelativeLayout settingLayout;
    public final ClearEditText passwordEdit;

    public final ClearEditText phoneEdit;

    public final ImageView eyeImage;
    public final ClearEditText verifyEdit;
    public final TextView tvTitle;

    public final TextView tvArea;

    public final TextView tvConfirm;
    public final TextView tvPhone;
    public final TextView tvVerify;

    /**
     * Arguments are taken in this parameter order, which differs from the field declaration order,
     * so callers must match the signature rather than the field list.
     */
    public RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ClearEditText phoneEdit, ClearEditText passwordEdit, ClearEditText verifyEdit, ImageView iconImage, LinearLayout registerLayout, ImageView eyeImage
            , RelativeLayout lineLayout, RelativeLayout settingLayout, TextView tvVerify, TextView tvPhone, TextView tvTitle, TextView tvArea, TextView tvConfirm
    ) {
        // The super call must come first; only after it are the final fields assigned, each
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.verifyEdit = verifyEdit;
        this.iconImage = iconImage;

        this.registerLayout = registerLayout;
        this.eyeImage = eyeImage;
        this.lineLayout = lineLayout;
        this.settingLayout = settingLayout;
        this.tvArea = tvArea;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
        this.tvConfirm = tvConfirm;
    }

}
