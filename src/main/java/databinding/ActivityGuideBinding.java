/*
 * mapBindings walks the root's tree once and fills a slot array, the private constructor copies
 * the slots into final fields, and the dirty-flag methods keep the data binding cycle:
 * invalidateAll marks a rebind due, hasPendingBindings reports it and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.loan.tcredit.R;

/**
 * Binding for activity_guide: the guide's page pager and its start button. The layout has no
 * variables, so there is nothing to rebind.
 */
public class ActivityGuideBinding extends ViewDataBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The number is the slot mapBindings fills with the view of that id; slot 0 is the root, hence
    // the length of 3 passed below.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.start_button, 2);
  }

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView startButton;

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to the single flag
   * this layout uses.
   */
  public long dirtyFlags = -1L;

  public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root, tagged layout/activity_guide_0; the tag is cleared once bound.
    ((View) bindings[0]).setTag(null);
    this.viewPager = (ViewPager) bindings[1];
    this.startButton = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables to apply, so running the bindings only clears the pending flag.
      dirtyFlags = 0L;
    }
  }
}
