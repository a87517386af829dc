/*
 * Resolves this module's layout resources to their binding classes for the data binding library,
 * and maps a root view's tag string back to a layout resource id. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. That number picks a switch case, which checks
 * the root view's tag and builds the matching binding. getLayoutId runs the reverse path through
 * InnerLayoutIdLookup.sKeys. collectDependencies hands the library the mappers of other modules so
 * their layouts can be resolved there, and both tables are filled in static initializers with the
 * same nineteen layouts.
 */
package com.fenvirex.dompet.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.databinding2.ActivityEquityBinding;
import app.databinding2.ActivityPhoneCollectBinding;
import app.databinding2.AboutBinding;
import app.databinding2.CancelDeleteBinding;
import app.databinding2.CouponTabBinding;
import app.databinding2.FeedbackBinding;
import app.databinding2.FrameBinding;
import app.databinding2.InvitationCodeBinding;
import app.databinding2.LoanDetailBinding;
import app.databinding2.MineContactUsAcBinding;
import app.databinding2.MineFmCouponBinding;
import app.databinding2.MineMainFragmentBinding;
import app.databinding2.MineOfflineRepaymentAccountAcBinding;
import app.databinding2.MineResetActivityBinding;
import app.databinding2.OrdersFmBinding;
import app.databinding2.PaymentStatusBinding;
import app.databinding2.PendingPaymentFragmentBinding;
import app.databinding2.RepaidFragmentBinding;
import app.databinding2.RepaymentPlanFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 19 with no gaps and no zero, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a resource id it does not hold; getDataBinder relies on
   * that to tell this module's layouts from all others.
   */
  private static final int LAYOUT_ACTIVITYEQUITY = 1;

  private static final int LAYOUT_ACTIVITYINVITATIONCODE = 2;

  private static final int LAYOUT_ACTIVITYPHONECOLLECT = 3;

  private static final int LAYOUT_DELETEACCOUNTAC = 4;

  private static final int LAYOUT_ITEMREPAYMENTPLAN = 5;

  private static final int LAYOUT_MINECONTACTUSAC = 6;

  private static final int LAYOUT_MINECOUPONINFOAC = 7;

  private static final int LAYOUT_MINEFEEDBACKAC = 8;

  private static final int LAYOUT_MINEFMCOUPON = 9;

  private static final int LAYOUT_MINEMAINFRAGMENT = 10;

  private static final int LAYOUT_MINEOFFLINEREPAYMENTACCOUNTAC = 11;

  private static final int LAYOUT_MINERESETACTIVITY = 12;

  private static final int LAYOUT_MINEVERSIONACTIVITY = 13;

  private static final int LAYOUT_ORDERDETAILACTIVITY = 14;

  private static final int LAYOUT_ORDERSFM = 15;

  private static final int LAYOUT_PAIDRECORDFRAGMENT = 16;

  private static final int LAYOUT_PENDINGPAYMENTFRAGMENT = 17;

  private static final int LAYOUT_REPAIDFRAGMENT = 18;

  private static final int LAYOUT_REPAYMENTPLANFRAGMENT = 19;

  /**
   * Maps an R.layout resource id to one of the local numbers above; the initial capacity of 19
   * matches the entries put in the static block below, so the array does not have to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A layout added here also needs a case in getDataBinder, otherwise the switch falls through
    // to null, and an entry in InnerLayoutIdLookup.sKeys, otherwise getLayoutId returns 0 for its
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equity, LAYOUT_ACTIVITYEQUITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_code, LAYOUT_ACTIVITYINVITATIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_collect, LAYOUT_ACTIVITYPHONECOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_ac, LAYOUT_DELETEACCOUNTAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repayment_plan, LAYOUT_ITEMREPAYMENTPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_contact_us_ac, LAYOUT_MINECONTACTUSAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_coupon_info_ac, LAYOUT_MINECOUPONINFOAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_feedback_ac, LAYOUT_MINEFEEDBACKAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fm_coupon, LAYOUT_MINEFMCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_main_fragment, LAYOUT_MINEMAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_offline_repayment_account_ac, LAYOUT_MINEOFFLINEREPAYMENTACCOUNTAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_reset_activity, LAYOUT_MINERESETACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_version_activity, LAYOUT_MINEVERSIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_activity, LAYOUT_ORDERDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_fm, LAYOUT_ORDERSFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paid_record_fragment, LAYOUT_PAIDRECORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_payment_fragment, LAYOUT_PENDINGPAYMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repaid_fragment, LAYOUT_REPAIDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repayment_plan_fragment, LAYOUT_REPAYMENTPLANFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.orders_fm looks up to 15, which
   * picks the LAYOUT_ORDERSFM case, and with the tag "layout/orders_fm_0" a new OrdersFmBinding
   * over the view is returned; a resource id not in the table looks up to 0, skips the whole block
   * and yields null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known layouts require a tag on the root view; a null tag fails with RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string using equals, so any other value,
      // including a non-String tag object, throws IllegalArgumentException naming the layout and
      // the tag received. The binding class does not always share the layout's name:
      // delete_account_ac yields CancelDeleteBinding, item_repayment_plan yields LoanDetailBinding
      // and mine_version_activity yields AboutBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEQUITY: {
          if ("layout/activity_equity_0".equals(tag)) {
            return new ActivityEquityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONCODE: {
          if ("layout/activity_invitation_code_0".equals(tag)) {
            return new InvitationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECOLLECT: {
          if ("layout/activity_phone_collect_0".equals(tag)) {
            return new ActivityPhoneCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTAC: {
          if ("layout/delete_account_ac_0".equals(tag)) {
            return new CancelDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPAYMENTPLAN: {
          if ("layout/item_repayment_plan_0".equals(tag)) {
            return new LoanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repayment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECONTACTUSAC: {
          if ("layout/mine_contact_us_ac_0".equals(tag)) {
            return new MineContactUsAcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_contact_us_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOUPONINFOAC: {
          if ("layout/mine_coupon_info_ac_0".equals(tag)) {
            return new CouponTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_coupon_info_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFEEDBACKAC: {
          if ("layout/mine_feedback_ac_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_feedback_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFMCOUPON: {
          if ("layout/mine_fm_coupon_0".equals(tag)) {
            return new MineFmCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fm_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMAINFRAGMENT: {
          if ("layout/mine_main_fragment_0".equals(tag)) {
            return new MineMainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEOFFLINEREPAYMENTACCOUNTAC: {
          if ("layout/mine_offline_repayment_account_ac_0".equals(tag)) {
            return new MineOfflineRepaymentAccountAcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_offline_repayment_account_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERESETACTIVITY: {
          if ("layout/mine_reset_activity_0".equals(tag)) {
            return new MineResetActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_reset_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVERSIONACTIVITY: {
          if ("layout/mine_version_activity_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_version_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILACTIVITY: {
          if ("layout/order_detail_activity_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSFM: {
          if ("layout/orders_fm_0".equals(tag)) {
            return new OrdersFmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIDRECORDFRAGMENT: {
          if ("layout/paid_record_fragment_0".equals(tag)) {
            return new PaymentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paid_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PENDINGPAYMENTFRAGMENT: {
          if ("layout/pending_payment_fragment_0".equals(tag)) {
            return new PendingPaymentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIDFRAGMENT: {
          if ("layout/repaid_fragment_0".equals(tag)) {
            return new RepaidFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for repaid_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAYMENTPLANFRAGMENT: {
          if ("layout/repayment_plan_fragment_0".equals(tag)) {
            return new RepaymentPlanFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for repayment_plan_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every one of the
    // nineteen local numbers has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a binding over several root views; null or empty input returns null at once, and
   * otherwise only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still ends at
      // null, the same result as an unknown layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id, with 0 for a null tag or one
   * missing from sKeys. Example: "layout/repaid_fragment_0" returns R.layout.repaid_fragment,
   * while "layout/repaid_fragment_1" returns 0 because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so that map is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would otherwise throw NullPointerException for a
    // missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers of seven other modules so layouts outside this module can be resolved by
   * them; a new list sized for exactly those seven entries is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltanor.sms.verification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.common.DataBinderMapperImpl());
    result.add(new com.lanvaza.vn.commonres.DataBinderMapperImpl());
    result.add(new com.lorririx.commonui.DataBinderMapperImpl());
    result.add(new com.lorririx.framworklib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in its own class so it is initialized apart from the outer mapper;
   * being abstract, it cannot be instantiated directly and serves only through its static field.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tag strings checked in getDataBinder and values are the same resource
     * ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must stay in step.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_equity_0", R.layout.activity_equity);
            sKeys.put("layout/activity_invitation_code_0", R.layout.activity_invitation_code);
            sKeys.put("layout/activity_phone_collect_0", R.layout.activity_phone_collect);
            sKeys.put("layout/delete_account_ac_0", R.layout.delete_account_ac);
            sKeys.put("layout/item_repayment_plan_0", R.layout.item_repayment_plan);
            sKeys.put("layout/mine_contact_us_ac_0", R.layout.mine_contact_us_ac);
            sKeys.put("layout/mine_coupon_info_ac_0", R.layout.mine_coupon_info_ac);
            sKeys.put("layout/mine_feedback_ac_0", R.layout.mine_feedback_ac);
            sKeys.put("layout/mine_fm_coupon_0", R.layout.mine_fm_coupon);
            sKeys.put("layout/mine_main_fragment_0", R.layout.mine_main_fragment);
            sKeys.put("layout/mine_offline_repayment_account_ac_0", R.layout.mine_offline_repayment_account_ac);
            sKeys.put("layout/mine_reset_activity_0", R.layout.mine_reset_activity);
            sKeys.put("layout/mine_version_activity_0", R.layout.mine_version_activity);
            sKeys.put("layout/order_detail_activity_0", R.layout.order_detail_activity);
            sKeys.put("layout/orders_fm_0", R.layout.orders_fm);
            sKeys.put("layout/paid_record_fragment_0", R.layout.paid_record_fragment);
            sKeys.put("layout/pending_payment_fragment_0", R.layout.pending_payment_fragment);
            sKeys.put("layout/repaid_fragment_0", R.layout.repaid_fragment);
            sKeys.put("layout/repayment_plan_fragment_0", R.layout.repayment_plan_fragment);
    }
  }
}
