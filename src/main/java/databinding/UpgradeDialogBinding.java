/*
 * Binds the upgrade dialog layout, which has no variables, to its close icon, picture, text and
 * two buttons. inflate creates the unattached root, and mapBindings fills six slots that the
 * private constructor casts into fields. The single dirty flag is set by invalidateAll and cleared
 * by executeBindings, and hasPendingBindings reads it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.loan.tcredit.R;
import com.lorririx.commonui.widget.TextIconView;

/**
 * Binding for common_upgrade_dialog (UpgradeDialog): close icon, picture, update log and the
 * cancel / update buttons. The layout has no variables.
 */
public class UpgradeDialogBinding extends ViewDataBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; these five IDs take slots 1 to 5, and the constructor's casts must match
    // those numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextIconView cancel;

  @NonNull
  public final TextIconView confirm;

  public long dirtyFlags = -1L;

  public UpgradeDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 6 = the root plus the five mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UpgradeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, since no view is bound to a variable.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.close = (ImageView) bindings[1];
    this.icon = (ImageView) bindings[2];
    this.tips = (TextView) bindings[3];
    this.cancel = (TextIconView) bindings[4];
    this.confirm = (TextIconView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  /** Inflates common_upgrade_dialog without a parent (the dialog sets it as its content). */
  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Created without a parent and unattached, so the dialog places the root itself.
    View root = inflater.inflate(R.layout.common_upgrade_dialog, null, false);
    // Passes null as the binding component rather than the default component.
    return new UpgradeDialogBinding(null, root);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flag and calling requestRebind schedules executeBindings, which here only
      // clears the flag.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flag under the same lock used by the writers.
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
      // After this, hasPendingBindings returns false until the next invalidateAll.
      dirtyFlags = 0L;
    }
  }
}
