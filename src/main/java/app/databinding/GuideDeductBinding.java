/*
 * Binding for a layout with a single Button, built through inflate. The one-argument form supplies
 * the default component. The other form inflates loan_guide_deduct with no parent and returns the
 * typed binding whose constructor stored the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GuideDeductBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeduct;

  public GuideDeductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeduct = btnDeduct;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static GuideDeductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideDeductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<GuideDeductBinding>inflateInternal(inflater, Resources2.LayoutIds.loan_guide_deduct, null, false, component);
  }
}
