/*
 * Concrete binding that fills the agreement dialog's base binding from the inflated views.
 * mapBindings finds the views by the ids in the static table. The private constructor passes them
 * to the base class and then schedules a first binding pass. The layout binds no expressions, so
 * each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ViewIds;

/**
 * Binding of dialog_agreement (AgreementDialog): close (iv_close) and back (iv_back) icons, the
 * agreement list (rv_list) with its checkbox, the title, and the frame the agreement page opens in
 * (super_agree_web). No observed fields.
 */
public class DialogAgreementBinding extends AgreementDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and these eight ids take slots 1 to 8, which is why mapBindings is
        // given 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_back, 1);
        sViewsWithIds.put(ViewIds.super_agree_text, 2);
        sViewsWithIds.put(ViewIds.iv_close, 3);
        sViewsWithIds.put(ViewIds.divider, 4);
        sViewsWithIds.put(ViewIds.super_agree_layout, 5);
        sViewsWithIds.put(ViewIds.rv_list, 6);
        sViewsWithIds.put(ViewIds.super_agree_checkbox, 7);
        sViewsWithIds.put(ViewIds.super_agree_web, 8);
    }

    /**
     * -1L sets every bit; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public DialogAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed. The views go in the base class's order, not slot order,
        // so iv_close from slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, whose executeBindings pass resets the flag to 0.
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
        // Nothing is observed, so no change ever needs a rebind.
        return false;
    }
}
