/*
 * Receives two strings and a Bundle for one event.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    public void onEvent(String s1, String s2, Bundle bundle);
}
