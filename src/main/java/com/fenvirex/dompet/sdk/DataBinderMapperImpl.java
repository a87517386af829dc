/*
 * Maps the data-bound layout fragment_live_detection to its generated binding class. getLayoutId
 * turns a view tag into a layout resource id, and getDataBinder turns that layout id back into a
 * binding after checking the root view's tag. collectDependencies adds the base adapters mapper,
 * so the data-binding runtime consults that one as well.
 */
package com.fenvirex.dompet.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;

import databinding.FragmentLiveDetectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the liveness (sdk) module, which the loan module's mapper lists as a dependency. Its
 * one data-bound layout is fragment_live_detection.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTLIVEDETECTION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_live_detection, LAYOUT_FRAGMENTLIVEDETECTION);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout that is not in the table, so any other layout id
    // falls through to null.
    if (layoutIds.get(layoutId) == LAYOUT_FRAGMENTLIVEDETECTION) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the tag ending in _0 is accepted, and a tagged view with any other tag throws instead
      // of returning null.
      if ("layout/fragment_live_detection_0".equals(tag)) {
        return new FragmentLiveDetectionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_live_detection is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_live_detection_0", R.layout.fragment_live_detection);
    }
  }
}
