// Stand-in for the advance.ai liveness SDK 2.x detector (not served here). The real detector
// runs the licensed native face engine over camera frames. Setting the engine up needs the
// licence, and the licence check here always refuses (AuthManager), so this detector never
// detects anything: when it is created it records the refusal (error code AUTH_FAILED and the
// message in LivenessBitmapCache, auth_failed_response / authGiveUp in its business event) and
// reports onDetectorInitComplete(false, "AUTH_FAILED", message) once to its listener (the
// LivenessPreviewView, which hands it to the app's LivenessCallback on the main thread).
// A device without a camera of the configured facing gets initCode -1 instead (the view reports
// DEVICE_NOT_SUPPORT). Frames are only counted, and fetchResult answers the bridge's refusal.
package face.v2liveness;

import aai.v2liveness.http.entity.ResultEntity;

import android.app.Activity;
import android.hardware.Camera;

import common.SdkDefaults;

import java.util.ArrayList;

import org.json.JSONArray;

public class Detector {
    public final DetectionReport businessEvent;
    /** -1: no camera of the configured facing; 0 otherwise. */
    public int initCode;
    private final boolean authorised;
    private final String authMessage;
    private DetectionListener detectionListener;
    private boolean initReported;

    public Detector(Activity activity) {
        businessEvent = new DetectionReport(activity);
        businessEvent.recordEvent(SessionState.BEFORE_INIT.name());
        initCode = SdkDefaults.findMatch(GuardianLivenessDetectionSDK.getMargin()) == null ? -1 : 0;
        if (initCode == -1) {
            // no camera: the engine is not set up, so the licence is not asked for
            authorised = false;
            authMessage = null;
            return;
        }
        authorised = AuthManager.authenticate();
        authMessage = AuthManager.message();
        if (!authorised) {
            businessEvent.authGiveUp = true;
            businessEvent.reportAuthFailedResponse(authMessage);
            LivenessBitmapCache.setError(GiveUpReason.AUTH_FAILED);
            LivenessBitmapCache.setMessage(authMessage);
        }
    }

    public void setTimeout(long timeoutMillis) {
        businessEvent.putLog("detector_timeout", timeoutMillis);
    }

    /** The engine's set-up result goes to the first listener set. */
    public void setDetectionListener(DetectionListener listener) {
        this.detectionListener = listener;
        reportInit();
    }

    private void reportInit() {
        DetectionListener listener = detectionListener;
        if (listener == null || initReported || initCode == -1 || authorised) {
            return;
        }
        initReported = true;
        listener.onDetectorInitComplete(false, AuthManager.AUTH_FAILED, authMessage);
    }

    /** Without an engine no action can start; the refusal is reported if it was not yet. */
    public void startDetection(DetectionType type, DetectionListener listener) {
        businessEvent.setDetectionType(type);
        if (detectionListener == null) {
            detectionListener = listener;
        }
        reportInit();
    }

    /** The frame is counted; with no engine it is not analysed. */
    public void detectFrame(byte[] data, Camera.Size size) {
        businessEvent.nextCameraFrame();
    }

    public void finishDetection() {
        businessEvent.putLog("detection_finished", true);
    }

    /** The server verification of a finished session, through the native bridge (refused). */
    public ResultEntity fetchResult() {
        ResultEntity entity = ResultRequester.requestVerify(businessEvent.getDetectionTypeName(), "", new ArrayList(), new JSONArray());
        businessEvent.onServerResult(entity);
        return entity;
    }

    public void onResult(boolean success) {
        businessEvent.reportUiCallbackResult(success);
    }

    public void logException(Exception exception) {
        businessEvent.reportException(exception);
    }

    /** Ends the session: the business event is closed and handed to the event service. */
    public void release() {
        detectionListener = null;
        businessEvent.finishReport();
        LivenessLauncher.launch(businessEvent.buildReport().toString());
    }

    public enum DetectionType {
        NONE,
        AIMLESS,
        DONE,
        BLINK,
        MOUTH,
        POS_YAW
    }

    public enum WarnCode {
        FACEMISSING(0),
        OK_ACTIONDONE(1),
        FACECAPTURE(2),
        FACENOTCENTER(3),
        FACESMALL(4),
        FACELARGE(5),
        WARN_FACE_BIAS_LEFT(6),
        WARN_FACE_BIAS_RIGHT(7),
        WARN_FACE_BIAS_UP(8),
        WARN_FACE_BIAS_BOTTOM(9),
        WARN_EYE_OCCLUSION(10),
        WARN_MOUTH_OCCLUSION(11),
        WARN_MOUTH_OCCLUSION_IN_MOTION(12);

        private final int code;

        WarnCode(int code) {
            this.code = code;
        }

        /** The warning with this engine code, or null. */
        public static WarnCode fromCode(int code) {
            for (WarnCode warnCode : values()) {
                if (warnCode.code == code) {
                    return warnCode;
                }
            }
            return null;
        }
    }

    public enum ActionStatus {
        PREPARING(0),
        IN_ACTION(1),
        ACTION_DONE(2);

        private final int status;

        ActionStatus(int status) {
            this.status = status;
        }

        /** The status with this engine value, or null. */
        public static ActionStatus fromStatus(int status) {
            for (ActionStatus actionStatus : values()) {
                if (actionStatus.status == status) {
                    return actionStatus;
                }
            }
            return null;
        }

        public boolean isPreparing() {
            return this == PREPARING;
        }
    }

    public enum DetectionFailedType {
        TIMEOUT,
        WEAKLIGHT,
        STRONGLIGHT,
        MUCHMOTION,
        FACEMISSING,
        MULTIPLEFACE
    }

    public interface DetectorInitCallback {
        void onDetectorInitComplete(boolean success, String code, String message);
    }

    /** Engine events of a running session; the engine's set-up result comes first. */
    public interface DetectionListener extends DetectorInitCallback {
        void onPreviewStarted();

        DetectionType onActionDetected(DetectionResult result);

        void onDetectionWarning(DetectionResult result);

        void onDetectionTimeChanged(long time);

        void onTimeout(DetectionFailedType failedType);

        void onDetectionRestart();
    }
}
