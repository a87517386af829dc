/*
 * Binds the title bar's merge layout to six typed views. inflate attaches the layout's children to
 * the given parent and then calls bind on that parent. bind looks up each required ID in turn; if
 * any one is missing, it throws with that ID's resource name. The parent itself becomes the root
 * returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loan.tcredit.R;

/**
 * View binding for title_bar, a merge layout that TitleBarView inflates into itself: back icon,
 * title, message icon, customer-service icon and right icon in one container.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout titleBarContainer;

  @NonNull
  public final ImageView viewBarIvBack;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout viewBarFlMessage;

  @NonNull
  public final ImageView viewBarIvCustomerService;

  @NonNull
  public final ImageView viewBarIvRight;

  private TitleBarBinding(@NonNull View rootView, @NonNull RelativeLayout titleBarContainer,
      @NonNull ImageView viewBarIvBack, @NonNull TextView titleTextView,
      @NonNull FrameLayout viewBarFlMessage, @NonNull ImageView viewBarIvCustomerService,
      @NonNull ImageView viewBarIvRight) {
    this.rootView = rootView;
    this.titleBarContainer = titleBarContainer;
    this.viewBarIvBack = viewBarIvBack;
    this.titleTextView = titleTextView;
    this.viewBarFlMessage = viewBarFlMessage;
    this.viewBarIvCustomerService = viewBarIvCustomerService;
    this.viewBarIvRight = viewBarIvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into [parent], which becomes the root. */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null from callers; this check fails early with the
    // parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout can only be inflated into a parent that it attaches to. The two-argument form
    // attaches because the parent is non-null.
    inflater.inflate(R.layout.title_bar, parent);
    // Binding the parent works because the merged children now hang directly under it.
    return bind(parent);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block and skips the return, going straight to the throw below.
    missingId: {
      id = R.id.title_bar_container;
      // findChildViewById searches only below rootView, so it returns null when the view is not
      // found there.
      RelativeLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      id = R.id.view_bar_iv_back;
      ImageView viewBarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBarIvBack == null) {
        break missingId;
      }
      id = R.id.view_bar_tv_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.view_bar_fl_message;
      FrameLayout viewBarFlMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewBarFlMessage == null) {
        break missingId;
      }
      id = R.id.view_bar_iv_customer_service;
      ImageView viewBarIvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (viewBarIvCustomerService == null) {
        break missingId;
      }
      id = R.id.view_bar_iv_right;
      ImageView viewBarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBarIvRight == null) {
        break missingId;
      }
      // Reached only when all six lookups returned a view.
      return new TitleBarBinding(rootView, titleBarContainer, viewBarIvBack, titleTextView,
          viewBarFlMessage, viewBarIvCustomerService, viewBarIvRight);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
