// Stand-in for the advance.ai liveness SDK 2.x (not served here): the SDK's debug log, to logcat.
package util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "LivenessSDK";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
