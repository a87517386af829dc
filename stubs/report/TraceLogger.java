// Stand-in for the advance.ai liveness SDK 2.x (not served here): the SDK's trace log, to logcat.
package report;

import android.util.Log;

public final class TraceLogger {
    private static final String TAG = "LivenessTrace";

    private TraceLogger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
