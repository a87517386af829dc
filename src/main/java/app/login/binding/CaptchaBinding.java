/*
 * Binds a captcha screen layout whose views carry no data expressions. The public constructor maps
 * the inflated tree into a six-slot array. The mapped-view constructor hands five of those views
 * to SimpleInputBinding and keeps the root scroll view. invalidateAll marks one dirty bit and
 * requests a rebind, and executeBindings only clears that bit, so hasPendingBindings reports true
 * from construction until the first binding pass and false afterwards.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.commonui.widget.ClearEditText;
import login.LoginIds;

public class CaptchaBinding extends SimpleInputBinding {

    // Views included in layout
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 5
     * come from this table, and the size 6 passed to mapBindings must stay above the largest slot.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(LoginIds.tv_login_title, 1);
        viewsWithIds.put(LoginIds.rl_captcha, 2);
        viewsWithIds.put(LoginIds.et_captcha, 3);
        viewsWithIds.put(LoginIds.iv_captcha, 4);
        viewsWithIds.put(LoginIds.tv_confirm, 5);
    }

    public final NestedScrollView rootScroll;

    public long dirtyFlags = -1L;

    /**
     * Constructors for public use
     */
    public CaptchaBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    /**
     * Constructor for the mapped views
     */
    public CaptchaBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed, which is why onFieldChange always
        // returns false.
        super(component, root, 0
                , (ClearEditText) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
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
        return false;
    }
}
