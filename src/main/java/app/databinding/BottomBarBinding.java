/*
 * Binds a RelativeLayout root holding a NestedScrollView, an included bar layout and a bottom row
 * with two button texts, and it has no data variables. mapBindings fills six slots: 0 is the root,
 * 1 the scroll view, 2 the included view, and 3 to 5 the ids in sViewsWithIds. The included view
 * gets its own IncludedBarBinding through bind. invalidateAll and executeBindings here never touch
 * that binding, so only this binding's dirty flag is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config.ViewIds;

public class BottomBarBinding extends BaseBottomBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No include is declared here, so slot 2 reaches the constructor as a plain View rather
        // than as a binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_bottom, 3);
        sViewsWithIds.put(ViewIds.btn_reject, 4);
        sViewsWithIds.put(ViewIds.btn_next, 5);
    }
    public final android.widget.RelativeLayout mboundView0;
    public final androidx.core.widget.NestedScrollView mboundView1;
    public final IncludedBarBinding mboundView2;

    public BottomBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BottomBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order reverses the slots: 5, 4, then 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        Object includedView = bindings[2];
        // If slot 2 is empty, mboundView2 stays null, and callers have to check for that before
        // using it.
        this.mboundView2 = includedView != null ? IncludedBarBinding.bind((View) includedView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
