// Stand-in for the advance.ai liveness SDK 2.x (not served here): the base of a session's
// telemetry. putLog collects key/value pairs into logData; buildEvent wraps a log with the event
// name, SDK version, licence state, last error and time; setResult records the outcome.
package ai.advance.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventReport {
    public JSONObject logData;
    /** Set when the session was given up because the licence check refused it. */
    public boolean authGiveUp;
    public final Context context;
    private final String eventName;
    private final String version;

    public EventReport(Context context, String eventName, String version) {
        this.context = context;
        this.eventName = eventName;
        this.version = version;
        this.logData = new JSONObject();
    }

    /** Values that JSON cannot hold (NaN or infinite numbers) are left out. */
    public void putLog(String key, Object value) {
        if (logData == null || key == null) {
            return;
        }
        try {
            logData.put(key, value instanceof Enum ? ((Enum) value).name() : value);
        } catch (JSONException ignored) {
        }
    }

    public void setResult(boolean success, String reason) {
        putLog("final_success", success);
        putLog("result_reason", reason);
    }

    public JSONObject buildEvent(JSONObject log) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", eventName);
            event.put("sdk_version", version);
            event.put("version_info", getVersionInfo());
            event.put("license_info", getLicenseInfo());
            event.put("error_info", getErrorInfo());
            event.put("timestamp", System.currentTimeMillis());
            event.put("log", log == null ? new JSONObject() : log);
        } catch (JSONException e) {
            return null;
        }
        return event;
    }

    public JSONObject buildReport() {
        return buildEvent(logData);
    }

    public abstract String getLicenseInfo();

    public abstract String getVersionInfo();

    public abstract String getErrorInfo();
}
