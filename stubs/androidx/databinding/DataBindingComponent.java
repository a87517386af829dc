// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// the marker type of the optional component handed to bindings; this app defines no adapters on it.
package androidx.databinding;

public interface DataBindingComponent {
}
