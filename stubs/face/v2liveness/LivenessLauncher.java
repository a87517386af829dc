// Stand-in for the advance.ai liveness SDK 2.x (not served here): starts the SDK (launch(null))
// and hands SDK events to advance.ai's event service (launch(json)). That service is not
// reachable, so each event is written to the log instead.
package face.v2liveness;

import android.util.Log;

final class LivenessLauncher {
    private static final String TAG = "LivenessEvents";

    private LivenessLauncher() {
    }

    static void launch(String eventJson) {
        if (eventJson == null) {
            Log.i(TAG, "liveness SDK " + GuardianLivenessDetectionSDK.getVersionName() + " started");
        } else {
            Log.i(TAG, eventJson);
        }
    }
}
