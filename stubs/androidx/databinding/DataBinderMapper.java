// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// a module's table from layout ids / root tags ("layout/name_0") to its generated binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  /** The binding for a layout root, or null when the layout is not this module's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The binding for a layout inflated into several roots (a merge layout), or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId);

  /** The layout id for a root tag such as "layout/activity_main_0", 0 when unknown. */
  public abstract int getLayoutId(String tag);

  /** A BR id's name; no caller here needs it. */
  public String convertBrIdToString(int id) {
    return null;
  }

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
