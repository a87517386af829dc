// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// the callback a two-way binding gets when its view changes, so it writes the value back.
package androidx.databinding;

public interface InverseBindingListener {
  void onChange();
}
