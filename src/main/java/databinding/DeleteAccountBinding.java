/*
 * Holds the views of the delete-account layout for a subclass that looks them up: two containers
 * (the deletion form and the pending status), the cancel and delete actions, and two text views.
 * The constructor passes the component, root and field count to ViewDataBinding and stores each
 * view argument in the field of the same name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the delete-account screen (delete_account_ac): the delete form and the
 * pending-deletion view. CancelDeleteBinding fills it from its slots.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {

    // views
    public final LinearLayout statusLayout;
    public final LinearLayout deleteLayout;
    public final TextView btnCancel;
    public final TextView tvTip;
    public final TextView btnDelete;
    public final TextView tvStatus;

    /**
     * Four of the arguments are TextView, so swapping two of them compiles but points the fields
     * at the wrong views.
     */
    public DeleteAccountBinding(Object dataBindingComponent, View root, int localFieldCount,
          LinearLayout statusLayout, LinearLayout deleteLayout, TextView btnCancel, TextView tvTip,
          TextView btnDelete, TextView tvStatus) {
        super(dataBindingComponent, root, localFieldCount);
        this.statusLayout = statusLayout;
        this.deleteLayout = deleteLayout;
        this.btnCancel = btnCancel;
        this.tvTip = tvTip;
        this.btnDelete = btnDelete;
        this.tvStatus = tvStatus;
    }

}
