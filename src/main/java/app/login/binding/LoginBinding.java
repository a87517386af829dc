/*
 * Binds a login and registration layout that has no data expressions. The public constructor maps
 * the inflated tree into a 21-slot array, and the mapped-view constructor passes twenty of the
 * mapped views to RegisterBaseBinding and keeps the root scroll view. The dirty-flag methods only
 * track whether the first, empty binding pass has run: invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;
import login.LoginIds;

public class LoginBinding extends RegisterBaseBinding  {

    // Views included in layout
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 20 index the bindings array that mapBindings fills. Slot 0 is the root, so
     * the array size 21 in the public constructor must stay one above the largest slot.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(LoginIds.tv_login_title, 1);
        viewsWithIds.put(LoginIds.tv_area_code, 2);
        viewsWithIds.put(LoginIds.tv_phone, 3);
        viewsWithIds.put(LoginIds.linearlayout_login, 4);
        viewsWithIds.put(LoginIds.view_line_passward, 5);
        viewsWithIds.put(LoginIds.et_pwd, 6);
        viewsWithIds.put(LoginIds.relativelayout_register, 7);
        viewsWithIds.put(LoginIds.line_verify_code, 8);
        viewsWithIds.put(LoginIds.et_verify_code, 9);
        viewsWithIds.put(LoginIds.tv_verify_code, 10);
        viewsWithIds.put(LoginIds.line_setting_password, 11);
        viewsWithIds.put(LoginIds.edit_reset_password, 12);
        viewsWithIds.put(LoginIds.linearlayout_register_privacy_agreement, 13);
        viewsWithIds.put(LoginIds.checkbox_accept_privacy, 14);
        viewsWithIds.put(LoginIds.tv_privacy, 15);
        viewsWithIds.put(LoginIds.tv_privacy_url, 16);
        viewsWithIds.put(LoginIds.tv_contract_agree1, 17);
        viewsWithIds.put(LoginIds.tv_contract_agree2, 18);
        viewsWithIds.put(LoginIds.tv_confirm, 19);
        viewsWithIds.put(LoginIds.tv_forget_passward, 20);
    }

    public final NestedScrollView rootScroll;

    public long dirtyFlags = -1L;

    /**
     * Constructors for public use
     */
    public LoginBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 21, includes, viewsWithIds));
    }

    /**
     * Constructor for the mapped views
     */
    public LoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Each cast throws
        // ClassCastException if the view at that slot has another type, so slots, types and
        // argument positions must change together with the layout. Slot 7
        // (relativelayout_register) is cast to LinearLayout, and slots 5, 8 and 11 to ImageView.
        super(component, root, 0
                , (CheckBox) bindings[14]
                , (ClearEditText) bindings[12]
                , (ClearEditText) bindings[6]
                , (ClearEditText) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (ImageView) bindings[5]
        );
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered in the constructor, so no observed change can request a
        // rebind here.
        return false;
    }
}
