/*
 * Binds the liveness start layout, which has no bound expressions. mapBindings fills a five-slot
 * array from the root and four IDs, and the private constructor hands those views to the base
 * class and keeps the root. The dirty flag is set by invalidateAll and cleared by executeBindings,
 * and since onFieldChange always returns false, nothing else ever sets it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

/**
 * Binding for fragment_live_detection, a layout with no bound expressions. Its views are only
 * looked up by ID.
 */
public class FragmentLiveDetectionBindingImpl extends FragmentLiveDetectionBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 holds the root view, so these IDs use slots 1 to 4. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_base_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.start_live, 4);
    }

    // views
    public final LinearLayout mboundView0;

    /**
     * -1 marks the binding as pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentLiveDetectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 = the root in slot 0 plus the four IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLiveDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 2 is the
        // back icon, 4 the start view, 1 the title bar and 3 the title, matching the ID table.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // The lock keeps this read consistent with writes from invalidateAll and
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
