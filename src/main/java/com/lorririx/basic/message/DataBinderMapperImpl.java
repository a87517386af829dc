/*
 * Maps the message module's one data-bound layout to its binding class. getLayoutId turns a root
 * tag into a layout resource id. getDataBinder turns a layout id into a local key through
 * layoutIds, checks the view's tag, and only then builds MessageCenterBinding. collectDependencies
 * returns the base-adapters mapper as a dependency.
 */
package com.lorririx.basic.message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

import databinding.MessageCenterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the message module: its one data-bound layout, msg_ac_home (MessageCenterActivity).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    // Key 1 is the local switch key; 0 stays free as the SparseIntArray miss value.
    SparseIntArray tempLayoutIds = new SparseIntArray(1);
    tempLayoutIds.put(R.layout.msg_ac_home, 1);
    layoutIds = tempLayoutIds;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in layoutIds reads as 0, so the method skips the tag check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // The tag must be exactly "layout/msg_ac_home_0"; the suffix _0 marks the layout's root
        // view.
        if ("layout/msg_ac_home_0".equals(tag)) {
          return new MessageCenterBinding(bindingComponent, view);
        }
        // A known layout whose root has any other tag throws, instead of returning null.
        throw new IllegalArgumentException("The tag for msg_ac_home is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // no layout of this module is bound from several roots
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/msg_ac_home_0", R.layout.msg_ac_home);
    }
  }
}
