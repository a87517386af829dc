/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap them,
 * as an AndroidX data binding DataBinderMapper. The static layoutIds table turns each global
 * layout id into a local index from 1 to 37. getDataBinder switches on that index and checks the
 * root view's tag string before it constructs the matching binding class. getLayoutId goes the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup. collectDependencies
 * hands the runtime nine further mappers so that layouts not listed here can still be resolved.
 */
package com.fenvirex.dompet.loan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.LayoutRes;

import app.databinding.AvailableCouponsBinding;
import app.databinding.BankAccountBinding;
import app.databinding.BankListBinding;
import app.databinding.BasicInfoBinding;
import app.databinding.BillRepaymentBinding;
import app.databinding.BillsBinding;
import app.databinding.BottomBarBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContactsBinding;
import app.databinding.CouponDialogBinding;
import app.databinding.CouponDialogBinding2;
import app.databinding.DialogAgreementBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.DialogOfflineTransferBinding;
import app.databinding.DialogRaiseCreditCouponBinding;
import app.databinding.DialogRetainBinding;
import app.databinding.EducationBinding;
import app.databinding.JobInfoBinding;
import app.databinding.LoanAgreementBinding;
import app.databinding.LoanApplyBinding;
import app.databinding.LoanAutomaticRepaymentBinding;
import app.databinding.LoanDialogDetailBinding;
import app.databinding.LoanHomeBinding;
import app.databinding.LoanHomeBinding2;
import app.databinding.LoanLayoutOrderBinding;
import app.databinding.LoanMainBinding;
import app.databinding.LoanSelectAddressAndBankActivityBinding;
import app.databinding.MarketingDialogBinding;
import app.databinding.NextStepBinding;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.RatingDialogBinding2;
import app.databinding.RepaymentMethodBinding;
import app.databinding.RepaymentOrderBinding;
import app.databinding.StepsProgressBinding;
import app.databinding.SubmitDialogBinding;
import app.databinding.SubmitDialogBinding2;
import app.databinding.TransferNameBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three tables in this class (layoutIds, the switch in getDataBinder and sKeys) describe the
 * same 37 layouts, so adding, removing or renaming a layout means editing all three in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are global LayoutRes ids and values are local indexes used only by the switch below.
   * SparseIntArray.get returns 0 for a missing key, which is why the indexes start at 1 and why 0
   * means the layout does not belong to this mapper. The capacity of 37 equals the number of
   * entries, so the backing arrays are not regrown while this block runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(37);

  static {
    // Entries are in alphabetical order of layout name, and each index must equal the case label
    // in getDataBinder that builds that layout's binding. Swapping two numbers here would make a
    // layout fail its tag check or get the wrong binding class.
    layoutIds.put(LayoutRes.bill_fragment, 1);
    layoutIds.put(LayoutRes.credit_fragment, 2);
    layoutIds.put(LayoutRes.dialog_agreement, 3);
    layoutIds.put(LayoutRes.dialog_feedback, 4);
    layoutIds.put(LayoutRes.dialog_frgm_earn_airtime_charge, 5);
    layoutIds.put(LayoutRes.dialog_frgm_increase_count, 6);
    layoutIds.put(LayoutRes.dialog_frgm_marketing, 7);
    layoutIds.put(LayoutRes.dialog_offline_transfer, 8);
    layoutIds.put(LayoutRes.dialog_offline_transfer_new, 9);
    layoutIds.put(LayoutRes.dialog_permission, 10);
    layoutIds.put(LayoutRes.dialog_quota_usage_coupon, 11);
    layoutIds.put(LayoutRes.dialog_raise_credit, 12);
    layoutIds.put(LayoutRes.dialog_raise_credit_coupon, 13);
    layoutIds.put(LayoutRes.dialog_rating, 14);
    layoutIds.put(LayoutRes.dialog_repay, 15);
    layoutIds.put(LayoutRes.dialog_retain, 16);
    layoutIds.put(LayoutRes.item_offline_transfer, 17);
    layoutIds.put(LayoutRes.layout_bill_loan_info, 18);
    layoutIds.put(LayoutRes.loan_ac_choose_coupon, 19);
    layoutIds.put(LayoutRes.loan_automatic_repayment, 20);
    layoutIds.put(LayoutRes.loan_basic_info_activity, 21);
    layoutIds.put(LayoutRes.loan_bind_bank_card_activity, 22);
    layoutIds.put(LayoutRes.loan_confirm_activity, 23);
    layoutIds.put(LayoutRes.loan_dialog_detail, 24);
    layoutIds.put(LayoutRes.loan_emergency_contact_activity, 25);
    layoutIds.put(LayoutRes.loan_emergency_contact_view, 26);
    layoutIds.put(LayoutRes.loan_fragment, 27);
    layoutIds.put(LayoutRes.loan_guide_deduct, 28);
    layoutIds.put(LayoutRes.loan_layout_order, 29);
    layoutIds.put(LayoutRes.loan_main_fragment, 30);
    layoutIds.put(LayoutRes.loan_new_permission_activity, 31);
    layoutIds.put(LayoutRes.loan_order_activity, 32);
    layoutIds.put(LayoutRes.loan_personal_information_activity, 33);
    layoutIds.put(LayoutRes.loan_select_address_and_bank_activity, 34);
    layoutIds.put(LayoutRes.loan_select_bank_activity, 35);
    layoutIds.put(LayoutRes.plus_bill_fragment, 36);
    layoutIds.put(LayoutRes.public_top_process_layout, 37);
  }

  /**
   * Resolves a single inflated root view in three steps: layout id to local index, index to
   * expected tag, then tag to constructor. For example, LayoutRes.dialog_retain maps to 16, case
   * 16 expects the tag "layout/dialog_retain_0", and a view carrying that tag gets a new
   * DialogRetainBinding. An id missing from layoutIds gives 0 and falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A result of 0 means the id is not in this module's table. The method then returns null
    // instead of throwing, which leaves the layout to be resolved by another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in. Every case expects a tag of the form
      // "layout/<name>_0".
      final Object tag = view.getTag();
      // A null tag on a layout known to this mapper is treated as an error, not as "not found", so
      // it surfaces as an exception here and is never passed on to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers exactly indexes 1 to 37, the same range layoutIds produces. Each case
      // accepts only the "_0" tag and throws IllegalArgumentException for any other value. The
      // comparison calls equals on the string literal, so a non-String tag also falls into the
      // throw.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/bill_fragment_0".equals(tag)) {
            // Binding class names here do not follow the layout names: bill_fragment is built as
            // BillRepaymentBinding. Only this switch ties each layout to its class, so renaming a
            // binding means changing its case.
            return new BillRepaymentBinding(component, view);
          }
          // The message includes the tag that was received, which helps when a layout's root tag
          // disagrees with the expected "_0" string.
          throw new IllegalArgumentException("The tag for bill_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/credit_fragment_0".equals(tag)) {
            // credit_fragment and loan_fragment (case 27) use two different classes,
            // LoanHomeBinding2 and LoanHomeBinding, so the suffix matters when editing either
            // case.
            return new LoanHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new FeedbackDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_frgm_earn_airtime_charge_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frgm_earn_airtime_charge is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_frgm_increase_count_0".equals(tag)) {
            // The two coupon dialogs are split the same way: dialog_frgm_increase_count gets
            // CouponDialogBinding2 and dialog_quota_usage_coupon (case 11) gets
            // CouponDialogBinding.
            return new CouponDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frgm_increase_count is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_frgm_marketing_0".equals(tag)) {
            return new MarketingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frgm_marketing is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_offline_transfer_0".equals(tag)) {
            return new DialogOfflineTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_transfer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_offline_transfer_new_0".equals(tag)) {
            return new RepaymentOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_transfer_new is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_permission_0".equals(tag)) {
            // dialog_permission is built as SubmitDialogBinding2, while dialog_raise_credit (case
            // 12) gets SubmitDialogBinding. Keep the pairing in mind when changing either dialog.
            return new SubmitDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_quota_usage_coupon_0".equals(tag)) {
            return new CouponDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quota_usage_coupon is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_raise_credit_0".equals(tag)) {
            return new SubmitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_raise_credit is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_raise_credit_coupon_0".equals(tag)) {
            return new DialogRaiseCreditCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_raise_credit_coupon is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new RatingDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_repay_0".equals(tag)) {
            return new RepaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repay is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_retain_0".equals(tag)) {
            return new DialogRetainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retain is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_offline_transfer_0".equals(tag)) {
            return new TransferNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_transfer is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_bill_loan_info_0".equals(tag)) {
            // Unlike the other cases, this one constructs a class with an Impl suffix directly,
            // OrderDetailBindingImpl, for layout_bill_loan_info.
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bill_loan_info is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/loan_ac_choose_coupon_0".equals(tag)) {
            return new AvailableCouponsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_ac_choose_coupon is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/loan_automatic_repayment_0".equals(tag)) {
            return new LoanAutomaticRepaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_automatic_repayment is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/loan_basic_info_activity_0".equals(tag)) {
            return new BasicInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_basic_info_activity is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/loan_bind_bank_card_activity_0".equals(tag)) {
            return new BankAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_bind_bank_card_activity is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/loan_confirm_activity_0".equals(tag)) {
            return new LoanAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_confirm_activity is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/loan_dialog_detail_0".equals(tag)) {
            return new LoanDialogDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_dialog_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/loan_emergency_contact_activity_0".equals(tag)) {
            return new JobInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_emergency_contact_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/loan_emergency_contact_view_0".equals(tag)) {
            return new ContactsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_emergency_contact_view is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/loan_fragment_0".equals(tag)) {
            return new LoanHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_fragment is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/loan_guide_deduct_0".equals(tag)) {
            return new NextStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_guide_deduct is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/loan_layout_order_0".equals(tag)) {
            return new LoanLayoutOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_layout_order is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/loan_main_fragment_0".equals(tag)) {
            return new LoanMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_main_fragment is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/loan_new_permission_activity_0".equals(tag)) {
            return new BottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_new_permission_activity is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/loan_order_activity_0".equals(tag)) {
            return new LoanApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_order_activity is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/loan_personal_information_activity_0".equals(tag)) {
            return new EducationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_personal_information_activity is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/loan_select_address_and_bank_activity_0".equals(tag)) {
            return new LoanSelectAddressAndBankActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_select_address_and_bank_activity is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/loan_select_bank_activity_0".equals(tag)) {
            return new BankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loan_select_bank_activity is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/plus_bill_fragment_0".equals(tag)) {
            return new BillsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_bill_fragment is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/public_top_process_layout_0".equals(tag)) {
            return new StepsProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for public_top_process_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds returned 0, because every case inside the switch either returns
    // or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null in every case.
   * For an id this mapper knows, it first requires the first view to carry a tag and throws if it
   * does not, but it never compares that tag or builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown id skips the tag check and reaches the
    // final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to a global layout id, backed by
   * InnerLayoutIdLookup.sKeys. For example, "layout/loan_fragment_0" returns
   * LayoutRes.loan_fragment. A null tag, or any tag not in the table such as a "_1" variant,
   * returns 0, the value that means "no layout here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null here returns 0 early, without touching the lookup table.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so under Java class initialization
    // its static block, and the whole HashMap, is built at this point and not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning the Integer directly on a miss would
    // throw NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers of libraries and modules this module depends on. Each call builds a new list
   * holding new instances, and the initial capacity of 9 matches the number of add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltanor.sms.verification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.common.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.sdk.DataBinderMapperImpl());
    result.add(new com.lanvaza.vn.commonres.DataBinderMapperImpl());
    result.add(new com.lorririx.basic.message.DataBinderMapperImpl());
    result.add(new com.lorririx.commonui.DataBinderMapperImpl());
    result.add(new com.lorririx.framworklib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout table. It is abstract and has no instance members, so it is used
   * only through its static field. As a nested class it is initialized separately from the outer
   * class, on first access.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are global LayoutRes ids. With a requested capacity
     * of 37, HashMap rounds the table up to 64 buckets with a resize threshold of 48 at the
     * default 0.75 load factor, so the 37 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Every key must be the exact literal that the matching case in getDataBinder compares
      // against, and every value must be the same LayoutRes id that layoutIds maps to that case.
      // Otherwise getLayoutId would return an id whose tag check then fails.
      sKeys.put("layout/bill_fragment_0", LayoutRes.bill_fragment);
      sKeys.put("layout/credit_fragment_0", LayoutRes.credit_fragment);
      sKeys.put("layout/dialog_agreement_0", LayoutRes.dialog_agreement);
      sKeys.put("layout/dialog_feedback_0", LayoutRes.dialog_feedback);
      sKeys.put("layout/dialog_frgm_earn_airtime_charge_0", LayoutRes.dialog_frgm_earn_airtime_charge);
      sKeys.put("layout/dialog_frgm_increase_count_0", LayoutRes.dialog_frgm_increase_count);
      sKeys.put("layout/dialog_frgm_marketing_0", LayoutRes.dialog_frgm_marketing);
      sKeys.put("layout/dialog_offline_transfer_0", LayoutRes.dialog_offline_transfer);
      sKeys.put("layout/dialog_offline_transfer_new_0", LayoutRes.dialog_offline_transfer_new);
      sKeys.put("layout/dialog_permission_0", LayoutRes.dialog_permission);
      sKeys.put("layout/dialog_quota_usage_coupon_0", LayoutRes.dialog_quota_usage_coupon);
      sKeys.put("layout/dialog_raise_credit_0", LayoutRes.dialog_raise_credit);
      sKeys.put("layout/dialog_raise_credit_coupon_0", LayoutRes.dialog_raise_credit_coupon);
      sKeys.put("layout/dialog_rating_0", LayoutRes.dialog_rating);
      sKeys.put("layout/dialog_repay_0", LayoutRes.dialog_repay);
      sKeys.put("layout/dialog_retain_0", LayoutRes.dialog_retain);
      sKeys.put("layout/item_offline_transfer_0", LayoutRes.item_offline_transfer);
      sKeys.put("layout/layout_bill_loan_info_0", LayoutRes.layout_bill_loan_info);
      sKeys.put("layout/loan_ac_choose_coupon_0", LayoutRes.loan_ac_choose_coupon);
      sKeys.put("layout/loan_automatic_repayment_0", LayoutRes.loan_automatic_repayment);
      sKeys.put("layout/loan_basic_info_activity_0", LayoutRes.loan_basic_info_activity);
      sKeys.put("layout/loan_bind_bank_card_activity_0", LayoutRes.loan_bind_bank_card_activity);
      sKeys.put("layout/loan_confirm_activity_0", LayoutRes.loan_confirm_activity);
      sKeys.put("layout/loan_dialog_detail_0", LayoutRes.loan_dialog_detail);
      sKeys.put("layout/loan_emergency_contact_activity_0", LayoutRes.loan_emergency_contact_activity);
      sKeys.put("layout/loan_emergency_contact_view_0", LayoutRes.loan_emergency_contact_view);
      sKeys.put("layout/loan_fragment_0", LayoutRes.loan_fragment);
      sKeys.put("layout/loan_guide_deduct_0", LayoutRes.loan_guide_deduct);
      sKeys.put("layout/loan_layout_order_0", LayoutRes.loan_layout_order);
      sKeys.put("layout/loan_main_fragment_0", LayoutRes.loan_main_fragment);
      sKeys.put("layout/loan_new_permission_activity_0", LayoutRes.loan_new_permission_activity);
      sKeys.put("layout/loan_order_activity_0", LayoutRes.loan_order_activity);
      sKeys.put("layout/loan_personal_information_activity_0", LayoutRes.loan_personal_information_activity);
      sKeys.put("layout/loan_select_address_and_bank_activity_0", LayoutRes.loan_select_address_and_bank_activity);
      sKeys.put("layout/loan_select_bank_activity_0", LayoutRes.loan_select_bank_activity);
      sKeys.put("layout/plus_bill_fragment_0", LayoutRes.plus_bill_fragment);
      sKeys.put("layout/public_top_process_layout_0", LayoutRes.public_top_process_layout);
    }
  }
}
