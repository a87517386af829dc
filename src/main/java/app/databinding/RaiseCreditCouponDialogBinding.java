/*
 * Holds the ImageView and three TextViews of the dialog_raise_credit_coupon layout and inflates
 * that layout into a binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RaiseCreditCouponDialogBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView amountText;

    public final TextView actionText;

    /**
     * Stores the four views passed by the subclass after handing the first three arguments to
     * ViewDataBinding.
     */
    public RaiseCreditCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView iconImage, TextView titleText, TextView amountText,
                                             TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.actionText = actionText;
    }

    public static RaiseCreditCouponDialogBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and the layout is inflated with it
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToParent false, so the returned root is detached and must
     * be added by the caller. The cast relies on that layout producing a binding of this type.
     */
    public static RaiseCreditCouponDialogBinding inflate(LayoutInflater inflater,
                                                         Object bindingComponent) {
        return (RaiseCreditCouponDialogBinding)ViewDataBinding.inflateInternal(inflater, Resources2.LayoutIds.dialog_raise_credit_coupon, null, false, bindingComponent);
    }
}
