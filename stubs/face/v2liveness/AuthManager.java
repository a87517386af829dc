// Stand-in for the advance.ai liveness SDK 2.x licence / auth manager (not served here). It keeps
// what initWithLicense configures, and its licence check ALWAYS REFUSES: no licence can be
// verified here (advance.ai's licence service is not reachable and no key is made or accepted).
// The refusal reaches the app through the Detector: onDetectorInitComplete(false, "AUTH_FAILED",
// message) and the error code AUTH_FAILED in LivenessBitmapCache.
package face.v2liveness;

import android.util.Log;

final class AuthManager {
    static final String AUTH_FAILED = "AUTH_FAILED";
    private static final String TAG = "LivenessAuth";

    private static String sdkVersionName;
    private static String message = "license check failed: the SDK is not initialised";

    private AuthManager() {
    }

    static synchronized void configure(String accessKey, String secretKey, String sdkVersion, String packageName,
                                       String marketAlias, String environment, boolean option) {
        AuthManager.sdkVersionName = sdkVersion;
        message = "license check failed: the license of " + packageName + " (" + marketAlias + ", "
                + environment + ") could not be verified";
        Log.i(TAG, "configured " + packageName + " market " + marketAlias + " sdk " + sdkVersion);
    }

    /** The licence check: always false (refused); message() says why. */
    static synchronized boolean authenticate() {
        Log.w(TAG, message);
        return false;
    }

    static synchronized String message() {
        return message;
    }

    /** The result picture size an accepted licence carries; 0, as no licence is accepted. */
    static int resultCode() {
        return 0;
    }

    /** The licence state reported with the SDK's events. */
    static synchronized String sdkVersion() {
        return "unlicensed " + (sdkVersionName == null ? "" : sdkVersionName) + ": " + message;
    }

    /** Silent mode: the real SDK sends it with the licence request; here it is only logged. */
    static void setEnabled(boolean enabled) {
        Log.i(TAG, "silent mode " + enabled);
    }
}
