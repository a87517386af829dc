/*
 * mapBindings fills five slots, the root plus the four ids in sViewsWithIds; the constructor wraps
 * slot 1 in a PermissionList, which finds that layout's six texts with findViewById, and takes the
 * policy text and both buttons from the other slots. With no variables in this binding, the dirty
 * flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;
import com.lorririx.commonui.widget.TextIconView;

/**
 * Binding of dialog_frgm_permission (PermissionDialogFragment): the reject and agree buttons, the
 * policy line and the permission list (the included dialog_frgm_permission_list, a plain layout).
 */
public class AppSettings extends ViewDataBinding {

    /** The included dialog_frgm_permission_list: one text per permission. */
    public static class PermissionList {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView tipText;
        @NonNull public final TextView cameraText;
        @NonNull public final TextView deviceText;
        @NonNull public final TextView locationText;
        @NonNull public final TextView calendarText;
        @NonNull public final TextView othersText;

        /**
         * findViewById searches only under the included root, so each of these ids must sit inside
         * dialog_frgm_permission_list.
         */
        PermissionList(@NonNull LinearLayout root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
            this.cameraText = root.findViewById(R.id.camera_text);
            this.deviceText = root.findViewById(R.id.device_text);
            this.locationText = root.findViewById(R.id.location_text);
            this.calendarText = root.findViewById(R.id.calendar_text);
            this.othersText = root.findViewById(R.id.others_text);
        }
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // permission_list is the include's id, so slot 1 holds the included LinearLayout, not a
        // single widget.
        sViewsWithIds.put(R.id.permission_list, 1);
        sViewsWithIds.put(R.id.policy_text, 2);
        sViewsWithIds.put(R.id.reject_button, 3);
        sViewsWithIds.put(R.id.agree_button, 4);
    }

    @NonNull public final PermissionList permissionList;
    @NonNull public final TextView policyText;
    @NonNull public final TextView rejectButton;
    @NonNull public final TextIconView agreeButton;

    /**
     * Every bit stays set until the constructor's invalidateAll brings the value down to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppSettings(Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppSettings(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast needs the included layout's root element to be a LinearLayout.
        this.permissionList = new PermissionList((LinearLayout) bindings[1]);
        this.policyText = (TextView) bindings[2];
        this.rejectButton = (TextView) bindings[3];
        this.agreeButton = (TextIconView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was told of zero local fields, so no observed field exists whose
        // change could ask for a rebind.
        return false;
    }
}
