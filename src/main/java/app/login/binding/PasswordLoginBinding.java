/*
 * Binds a two-field password layout with no data expressions. The public constructor maps six
 * slots, and the mapped-view constructor hands five views to TextIconBindingBase and keeps the
 * root linear layout. invalidateAll, executeBindings and hasPendingBindings only track one dirty
 * bit, which the first binding pass clears.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.TextIconView;
import login.LoginIds;

public class PasswordLoginBinding extends TextIconBindingBase {

    // Views included in layout
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(LoginIds.line_mid_password, 1);
        viewsWithIds.put(LoginIds.tiet_pwd, 2);
        viewsWithIds.put(LoginIds.line_mid, 3);
        viewsWithIds.put(LoginIds.tiet_mid, 4);
        viewsWithIds.put(LoginIds.tiv_login, 5);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    /**
     * Constructors for public use
     */
    public PasswordLoginBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    /**
     * Constructor for the mapped views
     */
    public PasswordLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots map to base fields by position: 3 (line_mid) becomes leftLayout, 1
        // (line_mid_password) rightLayout, 4 (tiet_mid) leftEdit, 2 (tiet_pwd) rightEdit and 5
        // (tiv_login) iconView.
        super(component, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (TextIconView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 0x1 marks the single pending pass; with no observed fields, nothing else ever
            // sets it.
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
        return false;
    }
}
