/*
 * Abstract binding for a number-input screen that stores its nine views as final fields and adds
 * one variable, an InputNumViewModel. A subclass locates the views and passes them to the
 * constructor by position. It also implements setViewModel, which decides how the variable is
 * stored and whether a rebind follows.
 */
package app.login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.login.viewmodel.InputNumViewModel;
import com.lorririx.commonui.widget.ClearEditText;

/**
 * 输入号码布局绑定基类
 *
 */
public abstract class InputNumBinding2 extends ViewDataBinding {

    // view绑定声明
    public final CheckBox agreeCheckBox;
    public final ClearEditText phoneEdit;
    public final View divider;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView confirmText;
    public final TextView tipText;
    public final TextView actionText;
    public final TextView linkText;
    /**
     * The constructor does not set this field, so it stays null until it is assigned; setViewModel
     * is the abstract entry point for doing so.
     */
    public InputNumViewModel viewModel; // 变量绑定

    /**
     * Parameters are stored in the order given, and several share the TextView type, so swapped
     * arguments compile unnoticed.
     */
    public InputNumBinding2(Object _bindingComponent, View _root, int localFieldCount, CheckBox agreeCheckBox, ClearEditText phoneEdit,
                            View divider, LinearLayout container, TextView titleText, TextView confirmText, TextView tipText, TextView actionText, TextView linkText) {
        // localFieldCount is forwarded for the superclass's tracking of observable fields.
        super(_bindingComponent, _root, localFieldCount);

        this.agreeCheckBox = agreeCheckBox;
        this.phoneEdit = phoneEdit;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.tipText = tipText;
        this.actionText = actionText;
        this.linkText = linkText;
    }

    public abstract void setViewModel(InputNumViewModel viewModel);
}
