/*
 * Abstract binding that exposes a simple input layout's edit field, icon, container and two text
 * views as final fields, set once by the constructor from views a subclass has located.
 */
package app.login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * 简单输入布局绑定接口
 *
 */
public abstract class SimpleInputBinding extends ViewDataBinding {

    // view绑定声明
    public final ClearEditText inputEdit;
    public final ImageView iconImage;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView actionText;

    /**
     * Views are stored by position; titleText and actionText are both TextView, so swapping those
     * two arguments compiles without error.
     */
    public SimpleInputBinding(Object _bindingComponent, View _root, int localFieldCount, ClearEditText inputEdit, ImageView iconImage, RelativeLayout container, TextView titleText, TextView actionText) {
        super(_bindingComponent, _root, localFieldCount);

        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
