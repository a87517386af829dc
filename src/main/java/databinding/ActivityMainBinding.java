/*
 * The constructor takes the pager and tab strip from the slots mapBindings fills by the ids in
 * sViewsWithIds, and setHandler stores the activity and asks for a rebind. Bit 0x1 of dirtyFlags
 * marks a changed handler and 0x2 a full invalidation; executeBindings clears both without
 * touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loan.tcredit.R;

/**
 * Binding for activity_main, the home screen: the tab pages' pager and the bottom tab strip. Its
 * one variable, handler, is the hosting activity; no expression of the layout reads it.
 */
public class ActivityMainBinding extends ViewDataBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots count from 1 because mapBindings keeps slot 0 for the root, which is why 3 slots are
    // requested.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.main_tab_layout, 2);
  }

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout mainTabLayout;

  @Nullable
  protected FragmentActivity mHandler;

  public long dirtyFlags = -1L;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.viewPager = (ViewPager) bindings[1];
    this.mainTabLayout = (TabLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void setHandler(@Nullable FragmentActivity handler) {
    this.mHandler = handler;
    synchronized (this) {
      // OR-ing keeps a full invalidation (0x2) still pending; requestRebind then schedules
      // executeBindings.
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public FragmentActivity getHandler() {
    return mHandler;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops the handler bit, since 0x2 already means every binding
      // is due.
      dirtyFlags = 0x2L;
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
      // handler is read by no expression, so a rebind only resets the flags.
      dirtyFlags = 0L;
    }
  }
}
