// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// inflates / sets / binds layouts and finds their generated binding through the root mapper,
// the class androidx.databinding.DataBinderMapperImpl loaded by name.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every inflate, setContentView and bind path here asks the one root mapper held in MAPPER for the
 * generated binding, and the add-to-parent paths use a binding over several views when a layout
 * adds more than one child. Unlike androidx, whose DataBindingUtil builds that mapper with a
 * direct constructor call, this stub loads it reflectively. If the class cannot be made, the
 * IllegalStateException aborts static initialization, so the first use of DataBindingUtil throws
 * ExceptionInInitializerError.
 */
public class DataBindingUtil {
  private static final DataBinderMapper MAPPER = loadRootMapper();
  private static DataBindingComponent defaultComponent;

  private DataBindingUtil() {}

  private static DataBinderMapper loadRootMapper() {
    try {
      return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No root data binder mapper", e);
    }
  }

  public static void setDefaultComponent(DataBindingComponent component) {
    defaultComponent = component;
  }

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    boolean intoParent = parent != null && attachToParent;
    int before = intoParent ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (intoParent) {
      return bindAdded(component, parent, before, layoutId);
    }
    return bind(component, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    return setContentView(activity, layoutId, defaultComponent);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
      DataBindingComponent component) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindAdded(component, content, 0, layoutId);
  }

  /** Binds a layout root by its "layout/name_0" tag; returns the existing binding if bound. */
  public static <T extends ViewDataBinding> T bind(View root) {
    return bind(root, defaultComponent);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
    T existing = getBinding(root);
    if (existing != null) {
      return existing;
    }
    Object tag = root.getTag();
    int layoutId = tag instanceof String ? MAPPER.getLayoutId((String) tag) : 0;
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return (T) MAPPER.getDataBinder(component, root, layoutId);
  }

  /** Binds a known layout; null when no mapper has the layout (a plain layout). */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(Object component, View root, int layoutId) {
    return (T) MAPPER.getDataBinder((DataBindingComponent) component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(Object component, View[] roots, int layoutId) {
    return (T) MAPPER.getDataBinder((DataBindingComponent) component, roots, layoutId);
  }

  private static <T extends ViewDataBinding> T bindAdded(Object component, ViewGroup parent,
      int from, int layoutId) {
    int count = parent.getChildCount() - from;
    if (count == 1) {
      return bind(component, parent.getChildAt(from), layoutId);
    }
    View[] roots = new View[count];
    for (int i = 0; i < count; i++) {
      roots[i] = parent.getChildAt(from + i);
    }
    return bind(component, roots, layoutId);
  }

  /** The binding whose layout root is this view, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  /** The binding of the nearest layout root at or above this view, or null. */
  public static <T extends ViewDataBinding> T findBinding(View view) {
    while (view != null) {
      T binding = getBinding(view);
      if (binding != null) {
        return binding;
      }
      view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }
    return null;
  }

  public static String convertBrIdToString(int id) {
    return MAPPER.convertBrIdToString(id);
  }
}
