/*
 * Builds a liveness detection event from the app id, business type, SDK version and a caller-given
 * suffix, then launches its built string through LivenessLauncher. Any failure is swallowed, so
 * reporting never throws to the caller.
 */
package face.v2liveness;

import ai.advance.event.GuardianEvents;
import ai.advance.event.ViewFinder;

import device.DeviceInfo;

class LivenessEventReport extends ViewFinder {

    public static void report(String eventSuffix) {
        try {
            LivenessEventReport tracker = new LivenessEventReport(eventSuffix);
            LivenessLauncher.launch(tracker.build().toString());
        } catch (Exception exc) {
            // swallow
        }
    }

    public LivenessEventReport(String eventSuffix) {
        super(DeviceInfo.getAppId(), GuardianEvents.BizType.LIVENESS_DETECTION, GuardianLivenessDetectionSDK.getVersionName(), eventSuffix);
    }
}
