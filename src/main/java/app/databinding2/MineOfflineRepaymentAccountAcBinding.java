/*
 * Finds the fourteen views of the offline repayment account layout and passes thirteen of them to
 * the OrderDetailBinding superclass constructor, keeping only the root as its own field. Each of
 * the three rows has a container, a title, a value and a copy text view; slot 13 is the contact
 * link. It tracks one dirty flag and declares no variables, so a binding pass only resets that
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the offline repayment account: three rows (value, title, copy label) and the contact link.
 */
public class MineOfflineRepaymentAccountAcBinding extends OrderDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1–4, 5–8 and 9–12 each form one row as container, title, value and copy; the
        // superclass call below picks views out by these numbers.
        sViewsWithIds.put(R.id.ll_bank_name, 1);
        sViewsWithIds.put(R.id.tv_bank_name_title, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_bank_name_copy, 4);
        sViewsWithIds.put(R.id.ll_account_name, 5);
        sViewsWithIds.put(R.id.tv_account_name_title, 6);
        sViewsWithIds.put(R.id.tv_account_name, 7);
        sViewsWithIds.put(R.id.tv_account_name_copy, 8);
        sViewsWithIds.put(R.id.ll_account_number, 9);
        sViewsWithIds.put(R.id.tv_account_number_title, 10);
        sViewsWithIds.put(R.id.tv_account_number, 11);
        sViewsWithIds.put(R.id.tv_account_number_copy, 12);
        sViewsWithIds.put(R.id.tv_contact_us, 13);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public MineOfflineRepaymentAccountAcBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 and the 13 IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public MineOfflineRepaymentAccountAcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: row containers 5, 9, 1,
        // then text views 7, 8, 2, 11, 12, 10, 3, 4, 6, 13. Swapping two views of the same type
        // here still compiles but wires the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending: the flag is set under the lock and the pass is scheduled
        // through requestRebind.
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

    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
