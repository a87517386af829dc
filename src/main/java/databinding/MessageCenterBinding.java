/*
 * Binds the message centre layout, which has no variables, to its tab strip and view pager.
 * mapBindings fills a three-slot array, and the private constructor casts slots 1 and 2 into the
 * fields. The dirty flag follows the usual cycle: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loan.tcredit.R;

/**
 * Binding for msg_ac_home, the message centre: the tab strip (System / Activity) and the pager of
 * message lists. The layout has no variables.
 */
public class MessageCenterBinding extends ViewDataBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so the two IDs take slots 1 and 2; the constructor's casts depend on
    // these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_msg, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public long dirtyFlags = -1L;

  public MessageCenterBinding(DataBindingComponent bindingComponent, View root) {
    // 3 = the root plus the two mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MessageCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, since nothing in the layout is bound to a variable.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.tabLayout = (TabLayout) bindings[1];
    this.viewPager = (ViewPager) bindings[2];
    // Tags the root with this binding; the root's own tag was cleared just before.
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
      // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound from variables; only the pending flags are cleared
    synchronized (this) {
      // Clearing the flag is the whole bind step, because no view here takes a value from a
      // variable.
      dirtyFlags = 0L;
    }
  }
}
