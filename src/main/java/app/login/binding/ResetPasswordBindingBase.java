/*
 * Keeps final references to ten views of a password-reset layout, supplied through the constructor
 * along with the root and local field count that go to ViewDataBinding. It holds no binding logic
 * and leaves the dirty-flag handling to subclasses such as ResetPasswordBinding.
 */
package app.login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {
    public final LinearLayout inputLayout;
    public final ImageView iconImage;
    public final RelativeLayout registerLayout;
    public final TextView tvCaptcha;
    public final ClearEditText phoneEdit;

    public final TextView tvAreaCode;
    public final TextView tvPhone;
    public final TextView tvLoginTitle;
    
    public final ClearEditText passwordEdit;
    public final TextView tvConfirm;

    /**
     * Parameters come in a different order from the fields. ResetPasswordBinding fills them by
     * position from its mapped slots, so reordering them here changes which view each field
     * receives.
     */
    public ResetPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ClearEditText phoneEdit, ClearEditText passwordEdit, LinearLayout inputLayout, ImageView iconImage, RelativeLayout registerLayout
            , TextView tvAreaCode, TextView tvCaptcha, TextView tvLoginTitle, TextView tvPhone, TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.registerLayout = registerLayout;
        this.tvAreaCode = tvAreaCode;
        this.tvPhone = tvPhone;
        this.tvCaptcha = tvCaptcha;
        this.tvLoginTitle = tvLoginTitle;
        this.tvConfirm = tvConfirm;
    }

}
