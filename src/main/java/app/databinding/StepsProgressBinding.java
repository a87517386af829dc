/*
 * Concrete binding for the step-progress header: a RelativeLayout holding, for each step, a
 * FrameLayout, TextViews, icons and, between some steps, a line view. The id table maps 25 ids to
 * indexes 1–25. mapBindings fills a 26-slot array with the root at index 0, and the second
 * constructor casts every slot and hands all 26 to TopProcessLayoutBinding. There are no
 * variables, so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

public class StepsProgressBinding extends TopProcessLayoutBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each step takes a block of indexes: step one 1–6, step two 7–12, step three 13–18, step
        // four 19–23 with no line view, and step five only 24–25.
        sViewsWithIds.put(Resources2.Ids.fl_step_one, 1);
        sViewsWithIds.put(Resources2.Ids.tv_basic_info_step, 2);
        sViewsWithIds.put(Resources2.Ids.iv_basic_info_step1, 3);
        sViewsWithIds.put(Resources2.Ids.iv_basic_info_step, 4);
        sViewsWithIds.put(Resources2.Ids.text_basic, 5);
        sViewsWithIds.put(Resources2.Ids.line_basic_info, 6);
        sViewsWithIds.put(Resources2.Ids.fl_step_two, 7);
        sViewsWithIds.put(Resources2.Ids.tv_personal_info_step, 8);
        sViewsWithIds.put(Resources2.Ids.iv_personal_info_step1, 9);
        sViewsWithIds.put(Resources2.Ids.iv_personal_info_step, 10);
        sViewsWithIds.put(Resources2.Ids.text_personal, 11);
        sViewsWithIds.put(Resources2.Ids.line_personal_info, 12);
        sViewsWithIds.put(Resources2.Ids.fl_step_three, 13);
        sViewsWithIds.put(Resources2.Ids.tv_contact_info_step, 14);
        sViewsWithIds.put(Resources2.Ids.iv_contact_info_step1, 15);
        sViewsWithIds.put(Resources2.Ids.iv_contact_info_step, 16);
        sViewsWithIds.put(Resources2.Ids.text_contact, 17);
        sViewsWithIds.put(Resources2.Ids.line_contact_info, 18);
        sViewsWithIds.put(Resources2.Ids.fl_step_four, 19);
        sViewsWithIds.put(Resources2.Ids.tv_bank_info_step, 20);
        sViewsWithIds.put(Resources2.Ids.iv_bank_info_step1, 21);
        sViewsWithIds.put(Resources2.Ids.iv_bank_info_step, 22);
        sViewsWithIds.put(Resources2.Ids.text_bank_info, 23);
        sViewsWithIds.put(Resources2.Ids.fl_step_five, 24);
        sViewsWithIds.put(Resources2.Ids.iv_bank_info_step2, 25);
    }

    public StepsProgressBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 is the highest index, 25, plus one for the root at 0. If an id is added to the table,
        // this count must rise, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public StepsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, grouped by type rather than by index:
        // five FrameLayouts, nine ImageViews, the RelativeLayout root, three line Views, then
        // eight TextViews. For example, bindings[24], the fl_step_five frame, comes first, and
        // bindings[0] sits fifteenth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (View) bindings[6]
            , (View) bindings[18]
            , (View) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // This must follow the super call, since rootLayout is read from the superclass. It clears
        // the marker tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten to 1 by invalidateAll at the end of the constructor, so exactly one rebind is
     * pending until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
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
        // No observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
