// Stand-in for the advance.ai liveness SDK 2.x (not served here): builds one SDK event
// ({app_id, biz_type, sdk_version, event = <biz type>_<suffix>, timestamp}); LivenessLauncher
// takes the built JSON.
package ai.advance.event;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewFinder {
    private final String appId;
    private final GuardianEvents.BizType bizType;
    private final String version;
    private final String eventSuffix;

    public ViewFinder(String appId, GuardianEvents.BizType bizType, String version, String eventSuffix) {
        this.appId = appId;
        this.bizType = bizType;
        this.version = version;
        this.eventSuffix = eventSuffix;
    }

    public JSONObject build() throws JSONException {
        JSONObject event = new JSONObject();
        event.put("app_id", appId);
        event.put("biz_type", bizType.name());
        event.put("sdk_version", version);
        event.put("event", bizType.name().toLowerCase() + "_" + eventSuffix);
        event.put("timestamp", System.currentTimeMillis());
        return event;
    }
}
