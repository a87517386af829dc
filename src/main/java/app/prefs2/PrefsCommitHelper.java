/*
 * Applies an editor's pending changes with a blocking commit and ignores the returned success
 * value.
 */
package app.prefs2;

import android.content.SharedPreferences;

public abstract class PrefsCommitHelper {

    public static void commit(SharedPreferences.Editor editor) {
        editor.commit();
    }

}
