/*
 * Holds the multi-repayment screen's title bar, repayment view, pull-to-refresh container, a stub
 * for lazily inflated content and an empty-state text, all passed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvirex.dompet.loan.ui.views.MultiRepayView;
import com.lorririx.commonui.widget.TitleBarView;

public abstract class MultiRepayBinding extends ViewDataBinding {

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final MultiRepayView repayView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A ViewStubProxy, not a view: its stub is inflated on demand and getBinding() returns null
   * until then, so check isInflated() before use.
   */
  @NonNull
  public final ViewStubProxy contentBinding;

  @NonNull
  public final TextView emptyText;

  public MultiRepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar, MultiRepayView repayView, SwipeRefreshLayout refreshLayout,
      ViewStubProxy contentBinding, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.repayView = repayView;
    this.refreshLayout = refreshLayout;
    this.contentBinding = contentBinding;
    this.emptyText = emptyText;
  }
}
