// Stand-in for the advance.ai liveness SDK 2.x native bridge (not served here; the native library
// does not exist). Every call answers as the bridge does without a licence: verification
// (runJsonDetection) answers {"success":false,"code":"AUTH_FAILED","message":...}, sealing and
// look-ups answer null, the licence-given settings are 0 / off / empty, and the last error is the
// licence refusal. Nothing here passes a licence.
package face.v2liveness;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LivenessBridge {
    private LivenessBridge() {
    }

    /** The bridge answers (it is this class), so the SDK's start-up steps run. */
    static boolean isLoaded() {
        return true;
    }

    static boolean isTestAccount() {
        return false;
    }

    static boolean isTraceEnabled() {
        return false;
    }

    /** Trace settings come with an accepted licence: none to load. */
    static void loadTraceConfig() {
    }

    /** Seals a device risk report with the licence key: refused (null). */
    static String buildRiskData(String dir, String cryptoVersion, String keyId, String riskDataBase64, long bizType, long totalTime) {
        return null;
    }

    /** Verifies a finished session: refused for want of a licence. */
    static String runJsonDetection(String input, String output, List scores, JSONArray outputs, String language) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("success", false);
            answer.put("code", AuthManager.AUTH_FAILED);
            answer.put("message", AuthManager.message());
        } catch (JSONException ignored) {
        }
        return answer.toString();
    }

    static String placeholderText(String input, String language) {
        return null;
    }

    static String placeholderLookup(String input, String language) {
        return null;
    }

    static GuardianLivenessDetectionSDK.DetectionLevel getDetectionLevel() {
        return null;
    }

    static boolean isFeatureEnabled() {
        return false;
    }

    static boolean isSupported() {
        return false;
    }

    static int getStatusCode() {
        return 0;
    }

    static int getRetryCount() {
        return 0;
    }

    static int getEngineType() {
        return 0;
    }

    static int getFrameCount() {
        return 0;
    }

    static int getQuality() {
        return 0;
    }

    static int getVersionCode() {
        return 0;
    }

    static int getThreshold() {
        return 0;
    }

    static int getTimeout() {
        return 0;
    }

    static int getLivenessMode() {
        return 0;
    }

    static JSONObject getConfigJson() {
        return new JSONObject();
    }

    static String getLastError() {
        return AuthManager.message();
    }
}
