// Stand-in for the advance.ai liveness SDK 2.x (not served here): the SDK's log, to logcat.
package common;

import android.util.Log;

public final class Logger {
    private static final String TAG = "LivenessSDK";

    private Logger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
