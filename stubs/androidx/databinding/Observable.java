// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// an object whose properties can be watched; ViewDataBinding is one (through BaseObservable).
package androidx.databinding;

public interface Observable {
  void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

  void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

  abstract class OnPropertyChangedCallback {
    /** propertyId is a BR id, 0 (BR._all) meaning every property. */
    public abstract void onPropertyChanged(Observable sender, int propertyId);
  }
}
