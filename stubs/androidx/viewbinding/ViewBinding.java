// Stand-in for the androidx viewbinding runtime (not served by Maven Central here):
// the interface every generated binding implements, giving its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
