/*
 * Binds a form inside a NestedScrollView with an included header layout above it. The static
 * tables place 30 views into one array through mapBindings. The second constructor hands most
 * slots to the superclass and keeps the scroll view and root LinearLayout itself. invalidateAll
 * sets dirtyFlags to 2, a full header change ORs in 0x1, and hasPendingBindings reports either
 * flag or a pending header. executeBindings resets the flags and runs the header's bindings, and
 * this class never writes to its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.commonui.widget.ClearEditText;

public class JobInfoBinding extends EmergencyContactActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;
    static {
        // public_top_process_layout is included inside slot 1, the rootLayout, and its binding
        // lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(30);
        includes.setIncludes(1
            , new String[] {"public_top_process_layout"}
            , new int[] {2}
            , new int[] {Resources2.LayoutIds.public_top_process_layout});
        // The 27 ids fill slots 3 to 29. Adding slot 0 for scrollView, slot 1 for rootLayout and
        // slot 2 for the header gives the 30 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.rl_job_status, 3);
        viewsWithIds.put(Resources2.Ids.text_job_status, 4);
        viewsWithIds.put(Resources2.Ids.divider_job_status, 5);
        viewsWithIds.put(Resources2.Ids.tv_job_status, 6);
        viewsWithIds.put(Resources2.Ids.ll_company_name, 7);
        viewsWithIds.put(Resources2.Ids.divider_company_name, 8);
        viewsWithIds.put(Resources2.Ids.et_company_name, 9);
        viewsWithIds.put(Resources2.Ids.rl_company_address, 10);
        viewsWithIds.put(Resources2.Ids.text_company_address, 11);
        viewsWithIds.put(Resources2.Ids.divider_company_address, 12);
        viewsWithIds.put(Resources2.Ids.tv_company_address, 13);
        viewsWithIds.put(Resources2.Ids.ll_company_phone, 14);
        viewsWithIds.put(Resources2.Ids.divider_company_phone, 15);
        viewsWithIds.put(Resources2.Ids.et_company_phone, 16);
        viewsWithIds.put(Resources2.Ids.rl_salary, 17);
        viewsWithIds.put(Resources2.Ids.text_salary, 18);
        viewsWithIds.put(Resources2.Ids.divider_salary, 19);
        viewsWithIds.put(Resources2.Ids.tv_salary, 20);
        viewsWithIds.put(Resources2.Ids.rl_get_paid_method, 21);
        viewsWithIds.put(Resources2.Ids.text_paid_method, 22);
        viewsWithIds.put(Resources2.Ids.divider_paid_time, 23);
        viewsWithIds.put(Resources2.Ids.tv_paid_method, 24);
        viewsWithIds.put(Resources2.Ids.ll_pay_date, 25);
        viewsWithIds.put(Resources2.Ids.text_pay_day, 26);
        viewsWithIds.put(Resources2.Ids.divider_pay_day, 27);
        viewsWithIds.put(Resources2.Ids.tv_pay_day, 28);
        viewsWithIds.put(Resources2.Ids.tv_next_step, 29);
    }

    /**
     * Slots 0 and 1, kept by this class rather than passed to the superclass.
     */
    public final NestedScrollView scrollView;

    public final LinearLayout rootLayout;

    /**
     * Any non-zero value means a rebind is pending: 0x2 after invalidateAll, 0x1 after a full
     * header change.
     */
    public long dirtyFlags;

    public JobInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    public JobInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count, and the header binding is local field 0 in
        // onFieldChange. Arguments must follow the superclass parameter order, not slot order; for
        // example, slot 12 comes first.
        super(bindingComponent, root, 1

                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[27]
                , (FrameLayout) bindings[19]
                , (ClearEditText) bindings[9]
                , (ClearEditText) bindings[16]
                , (TopProcessLayoutBinding) bindings[2]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[29]
                , (TextView) bindings[24]
                , (TextView) bindings[28]
                , (TextView) bindings[20]
        );
        // Routes the header's rebind requests through this binding, so both run in one
        // executeBindings pass.
        setContainedBinding(headerBinding);

        this.scrollView = (NestedScrollView) bindings[0];
        // Slots 0 and 1 are absent from viewsWithIds and were found by their binding tags, which
        // are cleared once mapping is done.
        this.scrollView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);

        // All bits set for now; invalidateAll replaces this with 2 right away.
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // The header is invalidated first, so the rebind requested next also covers it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending here, because executeBindings is what runs the
        // header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes under the same lifecycle as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((TopProcessLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(TopProcessLayoutBinding Header, int fieldId) {
        // Only a change to all properties counts. Any other field id returns false, so the base
        // class schedules nothing.
        if (fieldId == Resources2.BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change raised during that run leaves a bit set
            // for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
