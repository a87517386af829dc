/*
 * Binds the loan home screen and fills three texts from an OrderBean. Slots 7 to 32 come from view
 * IDs. Slots 1 to 6 are not in sViewsWithIds, so mapBindings fills them from the layout's binding
 * tags: the loan-plus LinearLayout, three expression texts, and two included layouts that are
 * bound here through their own bind methods. setOrder stores the order and sets flag 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags; if either flag was set,
 * it reads the order, formats the amount and period text, and writes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewAdapters;
import app.BR;
import app.config.ResourceIds;
import app.locale.FormatterFactory;

import com.lanvaza.vn.commonres.model.OrderBean;

public class LoanMainBinding extends HomeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_title, 7);
    sViewsWithIds.put(ResourceIds.refresh_layout, 8);
    sViewsWithIds.put(ResourceIds.nsv_loan_main, 9);
    sViewsWithIds.put(ResourceIds.layout_loan_plus, 10);
    sViewsWithIds.put(ResourceIds.iv_home_top, 11);
    sViewsWithIds.put(ResourceIds.rl_bg_green, 12);
    sViewsWithIds.put(ResourceIds.text_maximum_amount, 13);
    sViewsWithIds.put(ResourceIds.tv_maximum_amount, 14);
    sViewsWithIds.put(ResourceIds.text_maximum_period, 15);
    sViewsWithIds.put(ResourceIds.rl_bottom_view, 16);
    sViewsWithIds.put(ResourceIds.ll_marquee, 17);
    sViewsWithIds.put(ResourceIds.marquee_view, 18);
    sViewsWithIds.put(ResourceIds.tv_apply, 19);
    sViewsWithIds.put(ResourceIds.tv_privacy, 20);
    sViewsWithIds.put(ResourceIds.tv_lottery, 21);
    sViewsWithIds.put(ResourceIds.btn_refund, 22);
    sViewsWithIds.put(ResourceIds.loan_repay, 23);
    sViewsWithIds.put(ResourceIds.loan_plus, 24);
    sViewsWithIds.put(ResourceIds.ll_bg_white, 25);
    sViewsWithIds.put(ResourceIds.iv_loan_status, 26);
    sViewsWithIds.put(ResourceIds.tv_loan_status, 27);
    sViewsWithIds.put(ResourceIds.tv_loan_amount_title, 28);
    sViewsWithIds.put(ResourceIds.tv_loan_period_title, 29);
    sViewsWithIds.put(ResourceIds.tv_order_details_title, 30);
    sViewsWithIds.put(ResourceIds.tv_action, 31);
    sViewsWithIds.put(ResourceIds.banner, 32);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;
  /**
   * Null when slot 6 was not found in the inflated view.
   */
  @Nullable
  public final IncludedLayoutBinding includedLayout;
  @NonNull
  public final LinearLayout loanPlusLayout;
  /**
   * Null when slot 5 was not found in the inflated view.
   */
  @Nullable
  public final SuperRecyclerBinding includedHeader;

  public LoanMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots: root at 0, tagged views 1 to 6, ID-mapped views 7 to 32.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  public LoanMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows HomeBinding's parameters; slots 1, 5 and 6 are not passed up but kept by this
    // class below.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[32]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[17]
        , (com.fenvirex.dompet.loan.ui.views.LoanPlusView) bindings[24]
        , (com.fenvirex.dompet.loan.ui.views.SimpleRepayView) bindings[23]
        , (com.lorririx.commonui.widget.marqueeview.MarqueeView) bindings[18]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // An included layout is bound only when its slot was found; otherwise the field stays null,
    // which is why it is marked @Nullable.
    this.includedLayout = bindings[6] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[6]) : null;
    this.loanPlusLayout = (android.widget.LinearLayout) bindings[1];
    this.loanPlusLayout.setTag(null);
    this.includedHeader = bindings[5] != null ? SuperRecyclerBinding.bind((android.view.View) bindings[5]) : null;
    // These three views carry expressions (textItem5, 7 and 12, slots 2 to 4: the apply amount,
    // apply period and period stages texts), so their lookup tags are cleared after mapping.
    this.textItem5.setTag(null);
    this.textItem7.setTag(null);
    this.textItem12.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first executeBindings writes all three texts even if setOrder is never
    // called, using a null order.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only 0x2 and drops a pending 0x1, but executeBindings tests both bits with the 0x3
      // mask, so the order is still re-read.
      mDirtyFlags = 0x2L;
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
  public void setOrder(@Nullable OrderBean Order) {
    // The field is written before the flag, and executeBindings reads mOrder only after taking the
    // flags, so the rebind this call triggers sees the new order.
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners registered on this binding that the order changed.
    notifyPropertyChanged(BR.order);
    // requestRebind schedules executeBindings rather than running it now, so several setter calls
    // in a row lead to one pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock: a flag that setOrder sets after this point triggers
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so all three texts come from the same order even if setOrder runs in
    // the meantime.
    OrderBean order = this.mOrder;
    java.lang.String stringDetailOrderApplyAmount = null;
    java.lang.String stringOrderPeriodStages = null;
    java.lang.String orderPeriod = null;
    java.lang.String orderApplyPeriod = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null order, all three source strings stay null.
        if (order != null) {
          // read order.applyAmount
          stringDetailOrderApplyAmount = order.getApplyAmount();
          // read order.period
          orderPeriod = order.getPeriod();
          // read order.applyPeriod
          orderApplyPeriod = order.getApplyPeriod();
        }


        // Formatting runs whether or not the order was null, so formatAmount receives null when
        // there is no order; its result replaces the raw amount.
        stringDetailOrderApplyAmount = FormatterFactory.forCurrentRegion().formatAmount(stringDetailOrderApplyAmount, true);


        // Appends the suffix only to a real period: period "6" gives "6 stages", while a null
        // period gives null rather than "null stages".
        stringOrderPeriodStages = orderPeriod != null ? (orderPeriod) + (" stages") : null;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Each text goes through TextViewAdapters.setText, so that adapter decides how a null value
      // is shown.
      TextViewAdapters.setText(this.textItem5, stringDetailOrderApplyAmount);
      TextViewAdapters.setText(this.textItem7, orderApplyPeriod);
      TextViewAdapters.setText(this.textItem12, stringOrderPeriodStages);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): _all
    flag mapping end*/
}
