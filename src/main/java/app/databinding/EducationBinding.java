/*
 * Binds a form layout of selector rows, two ClearEditText fields, a RecyclerView and a next-step
 * text, plus an included step header held as stepsInclude. mapBindings fills 29 slots: 0 is the
 * NestedScrollView root, 1 is the LinearLayout that holds the include, 2 is the included binding,
 * and 3 to 28 are the views in sViewsWithIds. The constructor hands these to the superclass in its
 * parameter order. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner then
 * forward to stepsInclude, so the two bind as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;
import app.config.ViewIds;

public class EducationBinding extends PersonalInformationActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds one include, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"public_top_process_layout"},
            new int[] {2},
            new int[] {LayoutIds.public_top_process_layout});
        sViewsWithIds = new SparseIntArray();
        // For example, rv_contacts maps to slot 27, which is passed below as the RecyclerView
        // argument.
        sViewsWithIds.put(ViewIds.rl_education_level, 3);
        sViewsWithIds.put(ViewIds.text_education, 4);
        sViewsWithIds.put(ViewIds.divider_education, 5);
        sViewsWithIds.put(ViewIds.tv_education, 6);
        sViewsWithIds.put(ViewIds.iv_select_education_level, 7);
        sViewsWithIds.put(ViewIds.rl_marital_status, 8);
        sViewsWithIds.put(ViewIds.text_marital_status, 9);
        sViewsWithIds.put(ViewIds.divider_marital_status, 10);
        sViewsWithIds.put(ViewIds.tv_marital_status, 11);
        sViewsWithIds.put(ViewIds.iv_select_marital_status, 12);
        sViewsWithIds.put(ViewIds.rl_children_count, 13);
        sViewsWithIds.put(ViewIds.text_children_count, 14);
        sViewsWithIds.put(ViewIds.divider_children, 15);
        sViewsWithIds.put(ViewIds.tv_children, 16);
        sViewsWithIds.put(ViewIds.rl_current_address, 17);
        sViewsWithIds.put(ViewIds.text_current_address, 18);
        sViewsWithIds.put(ViewIds.divider_address, 19);
        sViewsWithIds.put(ViewIds.tv_address, 20);
        sViewsWithIds.put(ViewIds.ll_current_detail_address, 21);
        sViewsWithIds.put(ViewIds.divider_address_detail, 22);
        sViewsWithIds.put(ViewIds.et_address_detail, 23);
        sViewsWithIds.put(ViewIds.ll_personal_email, 24);
        sViewsWithIds.put(ViewIds.divider_email, 25);
        sViewsWithIds.put(ViewIds.et_email, 26);
        sViewsWithIds.put(ViewIds.rv_contacts, 27);
        sViewsWithIds.put(ViewIds.tv_next_step, 28);
    }
    public final LinearLayout mboundView0;

    public EducationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public EducationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-0 root is handed to the superclass as its NestedScrollView argument. The first
        // view argument, bindings[19], is the view mapped from divider_address.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[10]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[23]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[26]
            , (TopProcessLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            );
        // Links stepsInclude to this binding, so its rebind requests are handled here.
        setContainedBinding(this.stepsInclude);
        // mboundView0 holds slot 1, the LinearLayout containing the include; the root in slot 0 is
        // reached through scrollContent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // scrollContent is the slot-0 root given to the superclass, so its tag is cleared here
        // together with the slot-1 view.
        this.scrollContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions here, so the only work after clearing the flags is running
        // stepsInclude's bindings.
        ViewDataBinding.executeBindingsOn(stepsInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation. stepsInclude is invalidated too, so a single
                // rebind refreshes both.
                mDirtyFlags = 0x2L;
        }
        stepsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding whose stepsInclude is dirty still reports pending work.
        if (stepsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps stepsInclude on the same lifecycle owner as this binding.
        stepsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id returns false.
                return onChangeViewModel((TopProcessLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TopProcessLayoutBinding ViewModel, int fieldId) {
        // Only the disable field marks bit 0 and returns true to request a rebind, and the OR
        // keeps bit 1 if it is set.
        if (fieldId == app.BR.disable) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // bit 0: the included layout changed, bit 1: everything was invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
