// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// wraps a ViewStub slot of a binding; when the stub inflates it keeps the inflated root, binds it
// (when its layout is a data-bound one) and rebinds the containing binding.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
  private ViewStub viewStub;
  private View root;
  private ViewDataBinding binding;
  private ViewDataBinding containingBinding;
  private ViewStub.OnInflateListener onInflateListener;

  public ViewStubProxy(ViewStub viewStub) {
    this.viewStub = viewStub;
    viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        root = inflated;
        if (containingBinding != null) {
          binding = DataBindingUtil.bind(containingBinding.bindingComponent, inflated,
              stub.getLayoutResource());
        }
        ViewStubProxy.this.viewStub = null;
        if (onInflateListener != null) {
          onInflateListener.onInflate(stub, inflated);
          onInflateListener = null;
        }
        if (containingBinding != null) {
          containingBinding.invalidateAll();
          containingBinding.executePendingBindings();
        }
      }
    });
  }

  public void setContainingBinding(ViewDataBinding containingBinding) {
    this.containingBinding = containingBinding;
  }

  public boolean isInflated() {
    return root != null;
  }

  /** The inflated root, null before inflation. */
  public View getRoot() {
    return root;
  }

  /** The inflated layout's binding; null before inflation or when the layout is not data-bound. */
  public ViewDataBinding getBinding() {
    return binding;
  }

  /** The stub, null once inflated. */
  public ViewStub getViewStub() {
    return viewStub;
  }

  public void setOnInflateListener(ViewStub.OnInflateListener listener) {
    if (viewStub != null) {
      onInflateListener = listener;
    }
  }
}
