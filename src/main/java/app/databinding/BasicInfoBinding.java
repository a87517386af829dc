/*
 * Binds a long form layout of ClearEditText fields, selector rows with icons, divider frames and a
 * next-step text, plus one included step-header layout. mapBindings fills 37 slots: 0 is the
 * NestedScrollView root, 1 is the LinearLayout that holds the include, 2 is the included binding,
 * and 3 to 36 are the views in sViewsWithIds. The long constructor passes these to the superclass
 * and links the included binding. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each also act on the included binding, so the two rebind and report pending
 * work as one unit. Dirty state lives in mDirtyFlags and is guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;
import app.config.ViewIds;

public class BasicInfoBinding extends BaseBasicInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 37 is the slot count. setIncludes(1, ...) says the view in slot 1 contains one include,
        // the public_top_process_layout layout, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"public_top_process_layout"},
            new int[] {2},
            new int[] {LayoutIds.public_top_process_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot. For example, et_bvn goes to slot 30, which the constructor
        // below casts to ClearEditText and passes as its tenth view argument.
        sViewsWithIds.put(ViewIds.ll_first_name, 3);
        sViewsWithIds.put(ViewIds.divider_first_name, 4);
        sViewsWithIds.put(ViewIds.et_first_name, 5);
        sViewsWithIds.put(ViewIds.rl_middle_name, 6);
        sViewsWithIds.put(ViewIds.text_middle_name, 7);
        sViewsWithIds.put(ViewIds.divider_middle_name, 8);
        sViewsWithIds.put(ViewIds.et_middle_name, 9);
        sViewsWithIds.put(ViewIds.ll_last_name, 10);
        sViewsWithIds.put(ViewIds.divider_last_name, 11);
        sViewsWithIds.put(ViewIds.et_last_name, 12);
        sViewsWithIds.put(ViewIds.rl_select_gender, 13);
        sViewsWithIds.put(ViewIds.text_gender, 14);
        sViewsWithIds.put(ViewIds.divider_gender, 15);
        sViewsWithIds.put(ViewIds.tv_gender, 16);
        sViewsWithIds.put(ViewIds.iv_select_gender, 17);
        sViewsWithIds.put(ViewIds.rl_date_birthday, 18);
        sViewsWithIds.put(ViewIds.text_birthday, 19);
        sViewsWithIds.put(ViewIds.divider_birthday, 20);
        sViewsWithIds.put(ViewIds.tv_birthday, 21);
        sViewsWithIds.put(ViewIds.iv_select_birthday, 22);
        sViewsWithIds.put(ViewIds.rl_nationality, 23);
        sViewsWithIds.put(ViewIds.text_nationality, 24);
        sViewsWithIds.put(ViewIds.divider_nationality, 25);
        sViewsWithIds.put(ViewIds.tv_nationality, 26);
        sViewsWithIds.put(ViewIds.iv_select_nationality, 27);
        sViewsWithIds.put(ViewIds.ll_bvn, 28);
        sViewsWithIds.put(ViewIds.divider_bvn, 29);
        sViewsWithIds.put(ViewIds.et_bvn, 30);
        sViewsWithIds.put(ViewIds.tv_dial, 31);
        sViewsWithIds.put(ViewIds.text_alternate_phone, 32);
        sViewsWithIds.put(ViewIds.divider_phone, 33);
        sViewsWithIds.put(ViewIds.tv_front_number, 34);
        sViewsWithIds.put(ViewIds.et_alternate_phone, 35);
        sViewsWithIds.put(ViewIds.tv_next_step, 36);
    }
    public final androidx.core.widget.NestedScrollView mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public BasicInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public BasicInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the included binding with id 0. Arguments follow the
        // superclass parameter order, not slot order; the first one, bindings[20], is the view
        // mapped from divider_birthday.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.EditText) bindings[35]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[30]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[5]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[12]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[9]
            , (TopProcessLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            );
        // Makes this the containing binding of the include, so the included layout's rebind
        // requests run through this binding.
        setContainedBinding(this.topProcessBinding);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so after clearing its flags the only work
        // left is running the included layout's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(topProcessBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before the include is invalidated and the rebind is requested, so
                // hasPendingBindings already reports true by the time the request is made.
                mDirtyFlags = 0x2L;
        }
        topProcessBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; pending work in the include still counts as
        // pending here.
        if (topProcessBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding on the same lifecycle as this one.
        topProcessBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TopProcessLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TopProcessLayoutBinding ViewModel, int fieldId) {
        // Only the disable field id marks bit 0 and returns true, which asks the base class for a
        // rebind; changes to any other field of the include are ignored.
        if (fieldId == app.BR.disable) {
            synchronized(this) {
                    // The OR leaves a pending full-invalidation bit 1 set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // bit 0: the included layout changed, bit 1: everything was invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
