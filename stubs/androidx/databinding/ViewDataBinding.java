// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// the base of every generated binding. mapBindings fills a binding's view slots from the layout
// (root tag "layout/name_N", tags "binding_N", ids, included layouts); requestRebind posts
// executeBindings to the main thread (held back until the lifecycle owner is started);
// LiveData fields are observed with the lifecycle owner and mark the binding dirty when they change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  /**
   * View tag key under which a layout root keeps its binding. setTag(int, Object) wants an
   * application-style id (package byte >= 2); 0x7e is a package byte aapt never gives this app.
   */
  private static final int BINDING_TAG_KEY = 0x7e0db001;
  private static final String LAYOUT_TAG = "layout";
  private static final String BINDING_TAG = "binding_";

  final Object bindingComponent;
  private final View root;
  private final LiveDataListener[] liveDataListeners;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Runnable rebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        pendingRebind = false;
      }
      executePendingBindings();
    }
  };
  private boolean pendingRebind;
  private boolean executing;
  private boolean registeringLiveData;
  private ViewDataBinding containingBinding;
  private LifecycleOwner lifecycleOwner;
  private LifecycleEventObserver onStartObserver;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.bindingComponent = bindingComponent;
    this.root = root;
    this.liveDataListeners = new LiveDataListener[localFieldCount];
  }

  @Override
  public View getRoot() {
    return root;
  }

  /** Marks every binding dirty and requests a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  /** Writes the dirty values into the views. */
  protected abstract void executeBindings();

  /** A watched field (localFieldId) changed; true when that makes the binding dirty. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  // ---- rebinding ----

  /** Schedules executePendingBindings on the main thread, once until it runs. */
  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
      return;
    }
    if (lifecycleOwner != null
        && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // runs on ON_START instead
    }
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    mainHandler.post(rebindRunnable);
  }

  /** Runs executeBindings now if anything is dirty (through the containing binding, if any). */
  public void executePendingBindings() {
    if (containingBinding != null) {
      containingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (executing) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executing = true;
    try {
      executeBindings();
    } finally {
      executing = false;
    }
  }

  /** Lets an including binding run an included binding's pending work. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** An included layout's binding: its rebinds and pending work go through this binding. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.containingBinding = this;
    }
  }

  // ---- lifecycle and LiveData ----

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /** LiveData fields are observed only while an owner is set; ON_START runs pending bindings. */
  public void setLifecycleOwner(LifecycleOwner owner) {
    if (owner == lifecycleOwner) {
      return;
    }
    if (lifecycleOwner != null && onStartObserver != null) {
      lifecycleOwner.getLifecycle().removeObserver(onStartObserver);
    }
    lifecycleOwner = owner;
    if (owner != null) {
      if (onStartObserver == null) {
        onStartObserver = new LifecycleEventObserver() {
          @Override
          public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
              executePendingBindings();
            }
          }
        };
      }
      owner.getLifecycle().addObserver(onStartObserver);
    }
    for (LiveDataListener listener : liveDataListeners) {
      if (listener != null) {
        listener.observe(owner);
      }
    }
  }

  /** Watches liveData as field localFieldId (null stops watching); true when the target changed. */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    LiveDataListener current = liveDataListeners[localFieldId];
    if (current != null && current.target == liveData) {
      return false;
    }
    if (current != null) {
      current.observe(null);
      liveDataListeners[localFieldId] = null;
    }
    if (liveData == null) {
      return current != null;
    }
    LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
    liveDataListeners[localFieldId] = listener;
    registeringLiveData = true; // observe() may deliver the current value at once: not a change
    try {
      listener.observe(lifecycleOwner);
    } finally {
      registeringLiveData = false;
    }
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (!registeringLiveData && onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  private final class LiveDataListener implements Observer<Object> {
    final int localFieldId;
    @SuppressWarnings("unchecked")
    final LiveData<Object> target;

    @SuppressWarnings("unchecked")
    LiveDataListener(int localFieldId, LiveData<?> target) {
      this.localFieldId = localFieldId;
      this.target = (LiveData<Object>) target;
    }

    void observe(LifecycleOwner owner) {
      target.removeObserver(this);
      if (owner != null) {
        target.observe(owner, this);
      }
    }

    @Override
    public void onChanged(Object value) {
      handleFieldChange(localFieldId, target, 0); // 0 = BR._all
    }
  }

  // ---- static helpers the generated classes call ----

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /** Marks view as this binding's layout root (see DataBindingUtil.getBinding). */
  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      setRootTag(view);
    }
  }

  static ViewDataBinding getBinding(View view) {
    Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
    return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
  }

  // ---- mapping a layout's views into slots ----

  /**
   * Slot i gets: the root (tag "layout/name_i"), the view tagged "binding_i", the view whose id
   * viewsWithIds maps to i, or the binding of an included data-bound layout that includes lists
   * under its parent's slot.
   */
  protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapView(Object component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return; // another binding's root: its views are not ours
    }
    Object tag = view.getTag();
    int index = -1;
    if (isRoot && tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG)) {
      index = trailingNumber((String) tag);
    } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
      index = trailingNumber((String) tag);
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      Object childTag = child.getTag();
      if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG + "/")) {
        // root of an included data-bound layout: bind it as one slot, do not map its views
        int k = includes == null || index < 0 ? -1 : includes.find(index, (String) childTag, bindings);
        if (k >= 0) {
          ViewDataBinding bound = getBinding(child);
          bindings[includes.indexes[index][k]] = bound != null ? bound
              : DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
        } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
          int idSlot = viewsWithIds.get(child.getId(), -1);
          if (idSlot >= 0 && bindings[idSlot] == null) {
            bindings[idSlot] = child;
          }
        }
        continue;
      }
      mapView(component, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static int trailingNumber(String tag) {
    try {
      return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Which included layouts sit directly under which slot, and the slots their bindings take. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }

    /** Which include under parentSlot a child root tagged "layout/name_N" is, -1 if none free. */
    int find(int parentSlot, String tag, Object[] bindings) {
      int end = tag.lastIndexOf('_');
      String name = end > LAYOUT_TAG.length() ? tag.substring(LAYOUT_TAG.length() + 1, end) : "";
      String[] names = parentSlot < layouts.length ? layouts[parentSlot] : null;
      for (int i = 0; names != null && i < names.length; i++) {
        if (names[i].equals(name) && bindings[indexes[parentSlot][i]] == null) {
          return i;
        }
      }
      return -1;
    }
  }
}
