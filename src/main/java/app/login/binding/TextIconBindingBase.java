/*
 * Stores final references to two layouts, two edit texts and a TextIconView handed in through the
 * constructor, giving PasswordLoginBinding typed access to its views; no binding logic lives here.
 */
package app.login.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.TextIconView;

public abstract class TextIconBindingBase extends ViewDataBinding {
    public final LinearLayout leftLayout;

    public final EditText leftEdit;

    public final TextIconView iconView;

    public final LinearLayout rightLayout;

    public final EditText rightEdit;

    /**
     * PasswordLoginBinding fills these parameters by position, so swapping two parameters of the
     * same type would silently swap the views.
     */
    public TextIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout leftLayout, LinearLayout rightLayout, EditText leftEdit, EditText rightEdit, TextIconView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.leftEdit = leftEdit;
        this.rightEdit = rightEdit;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
    }

}
