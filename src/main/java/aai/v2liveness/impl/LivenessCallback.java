package aai.v2liveness.impl;

import face.v2liveness.Detector;

/**
 * Listener for the detection lifecycle; it also extends DetectorInitCallback.
 */
public interface LivenessCallback extends Detector.DetectorInitCallback {
    void onDetectionSuccess();

    void onProgress(long mediaId);

    void onDetectionFailed(Detector.DetectionFailedType type, Detector.DetectionType action);

    void onDetectionStarted();

    /** The detector restarted the current action from the start. */
    void onDetectionReset();
    /**
     * 警告回调
     *
     * @param warnCode 见 WarnCode
     */
    void onWarning(Detector.WarnCode warnCode);
}
