/*
 * Turns a framework_base_layout view tree into typed fields: inflate builds the tree and passes
 * its root to bind, which looks up each required child by id and returns a binding holding them,
 * or throws naming the first id it cannot find. The binding holds only these three view
 * references.
 */
package com.lorririx.framworklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loan.tcredit.R;
import com.lorririx.commonui.widget.TitleBarView;

/**
 * View binding for framework_base_layout: the frame every framework screen puts its own layout in,
 * a title bar above a content container.
 */
public final class FrameworkBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout container;

  private FrameworkBaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the root is added
    // below instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.framework_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves the missing one
    // for the message after it.
    missingId: {
      id = R.id.framework_title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.framework_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // rootView must be the layout's own LinearLayout root, not one of its children.
      return new FrameworkBaseLayoutBinding((LinearLayout) rootView, titleBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
