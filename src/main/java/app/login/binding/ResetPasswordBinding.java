/*
 * Binds a password-reset layout that has no data expressions. The public constructor maps eleven
 * slots, and the mapped-view constructor passes ten views to ResetPasswordBindingBase and keeps
 * the root scroll view. One dirty bit records whether the initial, empty binding pass is still
 * pending.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;
import login.LoginIds;

public class ResetPasswordBinding extends ResetPasswordBindingBase {

    // Views included in layout
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and slots 1 to 10 come from this table, so the size 11 given to
     * mapBindings must exceed the largest slot.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(LoginIds.tv_login_title, 1);
        viewsWithIds.put(LoginIds.tv_area_code, 2);
        viewsWithIds.put(LoginIds.tv_phone, 3);
        viewsWithIds.put(LoginIds.relativelayout_register, 4);
        viewsWithIds.put(LoginIds.line_verify_code, 5);
        viewsWithIds.put(LoginIds.et_verify_code, 6);
        viewsWithIds.put(LoginIds.tv_verify_code, 7);
        viewsWithIds.put(LoginIds.line_setting_password, 8);
        viewsWithIds.put(LoginIds.edit_reset_password, 9);
        viewsWithIds.put(LoginIds.tv_confirm, 10);
    }

    public final NestedScrollView rootScroll;

    public long dirtyFlags = -1L;

    /**
     * Constructors for public use
     */
    public ResetPasswordBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, includes, viewsWithIds));
    }

    /**
     * Constructor for the mapped views
     */
    public ResetPasswordBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots reach the base fields by parameter position, so field names differ from ids: 9
        // (edit_reset_password) becomes phoneEdit, 6 (et_verify_code) passwordEdit, 8 inputLayout,
        // 5 iconImage, 10 (tv_confirm) tvCaptcha and 7 (tv_verify_code) tvConfirm.
        super(component, root, 0
                , (ClearEditText) bindings[9]
                , (ClearEditText) bindings[6]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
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
            // Assigning rather than OR-ing is enough because bit 0x1 is the only flag this class
            // uses.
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
        // With zero local fields nothing is registered, so no change can flag a rebind here.
        return false;
    }
}
