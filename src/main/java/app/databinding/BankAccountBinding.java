/*
 * Binds the bank-card layout: a scroll view holding a linear layout with an included step header
 * and the bank name, account number and service contact views. mapBindings collects the views once
 * into an array, and the constructor hands them to the superclass. dirtyFlags tracks pending work
 * for this binding. Each call that rebinds, invalidates, reports pending state or sets a lifecycle
 * owner is also forwarded to the included stepsInclude binding, so the two stay in step. The
 * layout has no expressions, so a rebind only clears flags and runs the include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.config.ResourceIds;

public class BankAccountBinding extends BindBankCardActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the count passed to mapBindings; the include sits inside slot 1
        // (the linear layout), and its binding is stored in slot 2, built from the layout resource
        // given.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1
            , new String[] {"public_top_process_layout"}
            , new int[] {2}
            , new int[] {ResourceIds.LayoutRes.public_top_process_layout});
        // Maps view ids to array slots 3 to 15; slots 0, 1 and 2 (scroll view, linear layout,
        // include) are filled by mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.tv_bvn, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.rl_bank_name, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.text_bank_name, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.divider_bank_name, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_bank_name, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_select_bank_name, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.ll_bank_account_number, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.divider_bank_account_number, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.et_bank_account_number, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_service_phone, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_service_whatsapp, 13);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_service_mail, 14);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_next_step, 15);
    }
    /**
     * All bits are set until invalidateAll runs in the constructor; bit 0x1 marks a change
     * reported through onChangeViewModel and bit 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public BankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    public BankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lorririx.commonui.widget.ClearEditText) bindings[11]
            , (TopProcessLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Registers this binding as the container of the include, so the include's rebinds are
        // driven through this binding rather than scheduled on their own.
        this.setContainedBinding(stepsInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The tags placed on the inner views by the layout are cleared above; the root is then
        // tagged with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so a new binding reports
        // pending work until that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs; a change arriving during
            // the include's pass sets a bit again and is picked up on the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(stepsInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        stepsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction dirtyFlags is 0x2, so this returns true; after
            // executeBindings it is 0, and the result depends only on whether the include still
            // has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so observers in the include follow the same lifecycle as this
        // binding.
        this.stepsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists because the constructor declares one field; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TopProcessLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TopProcessLayoutBinding ViewModel, int fieldId) {
        // Sets bit 0x1 only when fieldId equals this constant; returning true tells the framework
        // to schedule a rebind, and false leaves the change ignored.
        if (fieldId == ResourceIds.ModeConstants.STATE_DISABLED) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
