/*
 * Binds the single upgrade-dialog layout of this module and names the six mappers it depends on.
 * layoutIds turns the LayoutRes id into case 1. getDataBinder checks the root tag before creating
 * UpgradeDialogBinding. CommonLayoutTagLookup maps the tag back to the layout id for getLayoutId.
 */
package com.fenvirex.dompet.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.UpgradeDialogBinding;

import commonresources.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    SparseIntArray tempLayoutIds = new SparseIntArray(1);
    tempLayoutIds.put(LayoutRes.common_upgrade_dialog, 1);
    layoutIds = tempLayoutIds;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Only "layout/common_upgrade_dialog_0" resolves; any other tag, or null, gives 0.
    Integer tmpVal = CommonLayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The six mappers listed here also appear in the com.fenvirex.dompet mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltanor.sms.verification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanvaza.vn.commonres.DataBinderMapperImpl());
    result.add(new com.lorririx.commonui.DataBinderMapperImpl());
    result.add(new com.lorririx.framworklib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any layout id other than common_upgrade_dialog yields 0 from the SparseIntArray and returns
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A missing tag throws RuntimeException above, and a present but different tag throws
          // here. So UpgradeDialogBinding is built only for a view inflated from this layout.
          if ("layout/common_upgrade_dialog_0".equals(tag)) {
            return new UpgradeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_upgrade_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is empty. For the upgrade dialog, this overload checks the first view's tag
      // and then returns null; for every other layout id it returns null directly.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The static map is built on the first access to tagToLayoutId, which happens in getLayoutId.
   */
  public abstract static class CommonLayoutTagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      final HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(1);
      tmpMap.put("layout/common_upgrade_dialog_0", LayoutRes.common_upgrade_dialog);
      tagToLayoutId = tmpMap;
    }
  }
}
