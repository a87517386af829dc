/*
 * Binds the region and bank picker. mapBindings fills a five-slot array: the title, list and side
 * bar in slots 1 to 3 go to ListWithSideBarBinding, and this class keeps slot 4 itself as
 * sideBarDialog. Construction clears the root's layout tag, stores this binding on the root and
 * calls invalidateAll, whose scheduled executeBindings only resets the dirty flag. No observable
 * fields are tracked, so onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ViewIds;
import com.lorririx.commonui.widget.SideBar;

/**
 * Binding for the region and bank picker (loan_select_address_and_bank_activity): the title, the
 * list and the A-Z side bar, with the letter bubble (SideBarDialog) as slot 4. It binds no
 * expressions, so a rebind only clears the dirty flag.
 */
public class LoanSelectAddressAndBankActivityBinding extends ListWithSideBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 1);
        sViewsWithIds.put(ViewIds.select_recyclerView, 2);
        sViewsWithIds.put(ViewIds.slideBar, 3);
        sViewsWithIds.put(ViewIds.SideBarDialog, 4);
    }

    /**
     * Comes from slot 4 of the mapped array; the constructor casts it to TextView, so the view
     * with that id must be a TextView or construction fails with a cast error.
     */
    @NonNull
    public final TextView sideBarDialog;

    private long mDirtyFlags = -1L;

    public LoanSelectAddressAndBankActivityBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 5 is the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoanSelectAddressAndBankActivityBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SideBar) bindings[3]
            );
        this.sideBarDialog = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the superclass, so no observed field can change, and
        // returning false leaves the bindings untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
