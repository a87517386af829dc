package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * Abstract base of the invitation code screen (activity_invitation_code): the code field and the
 * submit view. app.databinding2.InvitationCodeBinding fills it.
 */
public abstract class InvitationCodeBinding extends ViewDataBinding {

    // views
    public final ClearEditText etInvitationCode;
    public final TextView btnSubmit;

    public InvitationCodeBinding(Object dataBindingComponent, View root, int localFieldCount,
          ClearEditText etInvitationCode, TextView btnSubmit) {
        super(dataBindingComponent, root, localFieldCount);
        this.etInvitationCode = etInvitationCode;
        this.btnSubmit = btnSubmit;
    }

}
