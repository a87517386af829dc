/*
 * Declares the abstract binding for a rating dialog. The constructor keeps an icon, a rating bar
 * and two text views in final fields. The inflate methods create the binding from the dialog
 * layout resource, using either the default component or one the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBinding extends ViewDataBinding {

    public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon
      , RatingBar ratingBar
      , TextView titleText
      , TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.descText = descText;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and the layout is inflated with it
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RatingDialogBinding inflate(LayoutInflater inflater, Object component) {
        // The view is inflated without a parent and is not attached, so the caller must place the
        // root itself; the cast requires the bound class to extend RatingDialogBinding.
        return (RatingDialogBinding)ViewDataBinding.inflateInternal(inflater, Resources2.LayoutIds.dialog_rating, null, false, component);
    }
    public final ImageView icon;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView descText;
}
