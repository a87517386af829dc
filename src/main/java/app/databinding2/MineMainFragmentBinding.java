/*
 * Holds typed references to the fifteen views of the mine tab layout, found once when the binding
 * is created, plus one dirty flag. The two-argument constructor walks the inflated root with
 * mapBindings and sViewsWithIds; the array constructor then casts each slot to its field and
 * queues a first pass. With no variables or observables declared, a pass only clears the flag, so
 * any content reaches these views from code that holds the binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvirex.dompet.mine.R;

/**
 * Binding with no bound expressions for the mine tab: the photo, the phone line and the rows it opens screens from.
 */
public class MineMainFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 14 with no gaps. mapBindings is given an array of 15, so a new entry
        // needs that count raised to one past its slot, or it no longer fits.
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.rl_history_bill, 3);
        sViewsWithIds.put(R.id.rl_bank_account_manage, 4);
        sViewsWithIds.put(R.id.rl_coupon, 5);
        sViewsWithIds.put(R.id.rl_offline_repay, 6);
        sViewsWithIds.put(R.id.rl_collect, 7);
        sViewsWithIds.put(R.id.rl_question_and_answer, 8);
        sViewsWithIds.put(R.id.rl_contact_us, 9);
        sViewsWithIds.put(R.id.tv_hotline, 10);
        sViewsWithIds.put(R.id.rl_change_password, 11);
        sViewsWithIds.put(R.id.rl_about_me, 12);
        sViewsWithIds.put(R.id.tv_app_version, 13);
        sViewsWithIds.put(R.id.rl_login_out, 14);
    }

    // views
    public final androidx.core.widget.NestedScrollView rootLayout;
    public final android.widget.ImageView ivPhoto;
    public final android.widget.TextView tvPhone;
    public final android.widget.LinearLayout rlHistoryBill;
    public final android.widget.LinearLayout rlBankAccountManage;
    public final android.widget.LinearLayout rlCoupon;
    public final android.widget.LinearLayout rlOfflineRepay;
    public final android.widget.LinearLayout rlCollect;
    public final android.widget.LinearLayout rlQuestionAndAnswer;
    public final android.widget.LinearLayout rlContactUs;
    public final android.widget.TextView tvHotline;
    public final android.widget.LinearLayout rlChangePassword;
    public final android.widget.LinearLayout rlAboutMe;
    public final android.widget.TextView tvAppVersion;
    public final android.widget.LinearLayout rlLoginOut;

    /**
     * Starts with every bit set and is set to 1 by invalidateAll in the constructor; 0 means no
     * binding pass is pending.
     */
    public long dirtyFlags = -1L;

    public MineMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array length: slot 0 for the root plus the 14 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MineMainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout uses for that ID; a mismatch throws
        // ClassCastException here, at creation, rather than later.
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        this.tvPhone = (android.widget.TextView) bindings[2];
        this.rlHistoryBill = (android.widget.LinearLayout) bindings[3];
        this.rlBankAccountManage = (android.widget.LinearLayout) bindings[4];
        this.rlCoupon = (android.widget.LinearLayout) bindings[5];
        this.rlOfflineRepay = (android.widget.LinearLayout) bindings[6];
        this.rlCollect = (android.widget.LinearLayout) bindings[7];
        this.rlQuestionAndAnswer = (android.widget.LinearLayout) bindings[8];
        this.rlContactUs = (android.widget.LinearLayout) bindings[9];
        this.tvHotline = (android.widget.TextView) bindings[10];
        this.rlChangePassword = (android.widget.LinearLayout) bindings[11];
        this.rlAboutMe = (android.widget.LinearLayout) bindings[12];
        this.tvAppVersion = (android.widget.TextView) bindings[13];
        this.rlLoginOut = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then stores this binding on
        // the root view, so the binding can be looked up again from that view.
        this.rootLayout.setTag(null);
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
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // clear and a new invalidation cannot interleave with this check.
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
