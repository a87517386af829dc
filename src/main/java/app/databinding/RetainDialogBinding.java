/*
 * Holds the two text views of the dialog_retain layout and inflates that layout into a binding of
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RetainDialogBinding extends ViewDataBinding {

    public final TextView confirmText;

    public final TextView cancelText;

    /**
     * The first three arguments go to ViewDataBinding, and the two views are stored as passed.
     */
    public RetainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public static RetainDialogBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and the layout is inflated with it
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToParent false, so the returned root is detached and must be
     * added by the caller.
     */
    public static RetainDialogBinding inflate(LayoutInflater inflater,
                                              Object bindingComponent) {
        return (RetainDialogBinding)ViewDataBinding.inflateInternal(inflater, Resources2.LayoutIds.dialog_retain, null, false, bindingComponent);
    }
}
