package com.fenvirex.dompet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityMainBinding;
import databinding.ActivityGuideBinding;
import appbinding.DialogFrgmPermissionBinding;
import appbinding.LoanBankListActivityBinding;
import appbinding.LoanPersonalCreditHistoryBinding;

import com.loan.tcredit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's five data-bound layouts to their binding classes and lists the other mappers
 * whose layouts can also be bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    // Values 1 to 5 are local switch keys, not resource ids. 0 stays free because
    // SparseIntArray.get returns 0 for layouts not in the table. A new layout needs an entry here,
    // a case in getDataBinder and a tag in LayoutTagLookup.
    SparseIntArray tempLayoutIds = new SparseIntArray(5);
    tempLayoutIds.put(R.layout.activity_guide, 1);
    tempLayoutIds.put(R.layout.activity_main, 2);
    tempLayoutIds.put(R.layout.dialog_frgm_permission, 3);
    tempLayoutIds.put(R.layout.loan_bank_list_activity, 4);
    tempLayoutIds.put(R.layout.loan_personal_credit_history, 5);
    layoutIds = tempLayoutIds;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of mappers added below. It only sizes the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltanor.sms.verification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.common.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.loan.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.login.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.mine.DataBinderMapperImpl());
    result.add(new com.lanvaza.vn.commonres.DataBinderMapperImpl());
    result.add(new com.lorririx.basic.message.DataBinderMapperImpl());
    result.add(new com.lorririx.commonui.DataBinderMapperImpl());
    result.add(new com.lorririx.framworklib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layouts from other modules give 0 here and fall through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-bound root carries its layout tag. A view without one cannot be matched to a
      // binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "layout/..._0" tag is accepted. Any other tag throws rather than
          // wrapping the view in the wrong binding class.
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_frgm_permission_0".equals(tag)) {
            return new DialogFrgmPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frgm_permission is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/loan_bank_list_activity_0".equals(tag)) {
            return new LoanBankListActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_bank_list_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/loan_personal_credit_history_0".equals(tag)) {
            return new LoanPersonalCreditHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_personal_credit_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so after the tag check this always
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public abstract static class LayoutTagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      final HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(5);
      // Keys must equal the tags checked in getDataBinder. getLayoutId returns 0 for any tag not
      // listed.
      tmpMap.put("layout/activity_guide_0", R.layout.activity_guide);
      tmpMap.put("layout/activity_main_0", R.layout.activity_main);
      tmpMap.put("layout/dialog_frgm_permission_0", R.layout.dialog_frgm_permission);
      tmpMap.put("layout/loan_bank_list_activity_0", R.layout.loan_bank_list_activity);
      tmpMap.put("layout/loan_personal_credit_history_0", R.layout.loan_personal_credit_history);
      tagToLayoutId = tmpMap;
    }
  }
}
