/*
 * Runs a camera-based liveness check. startDetection validates the requested actions, builds a
 * Detector and opens the camera, and the first texture update starts the first action. Each
 * preview frame goes to the detector, and also to the video recorder and frame callback when they
 * are set. The detector reports back through the listener methods, which step currentIndex through
 * detectionTypes and post results, warnings, progress and timeouts to the LivenessCallback through
 * a main-looper Handler. Most posts are gated by isCallbackAvailable, so clearState, which nulls
 * the callback and handler, stops further delivery.
 */
package face.v2liveness;

import aai.v2liveness.http.entity.ResultEntity;
import aai.v2liveness.impl.LivenessCallback;
import aai.v2liveness.impl.LivenessGetFaceDataCallback;

import account.UserIdentity;

import ai.advance.common.camera.VideoRecorder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Toast;

import network.CrashHandler;

import preview.ViewFinder;

import report.LivenessReporter;
import report.TraceLogger;

import com.lanvaza.vn.commonres.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Camera preview view that runs a sequence of liveness actions. Detector events are passed to the
 * LivenessCallback on the main thread through the handler.
 * Public: the app's LiveActivity (com.fenvirex.dompet.sdk.ui) hosts it.
 */
public class LivenessPreviewView extends ViewFinder implements ViewFinder.CameraListener, Detector.DetectionListener, Detector.DetectorInitCallback {
    /**
     * Receives every user-facing event. It is set by startDetection or setLivenessCallback and
     * nulled by clearState.
     */
    public LivenessCallback livenessCallback;
    /**
     * Lists the camera's supported preview sizes as "width*height" strings. chooseBestPreviewSize
     * fills it, and it is sent to the business event reporter on release.
     */
    public JSONArray previewSizes;
    /**
     * Created afresh by initDetector on each startDetection call. Several methods, including
     * onPreviewFrame and notifyWarnCode, use it without a null check, so they need detection to
     * have been started.
     */
    public Detector detector;
    public Detector.DetectionType currentType;
    /**
     * Position in detectionTypes of the action in progress. onSurfaceTextureUpdated resets it to 0
     * and onActionDetected advances it.
     */
    public int currentIndex;
    /**
     * Ordered action list for the session, possibly shuffled. restartDetection reuses it in its
     * current order.
     */
    public ArrayList<Detector.DetectionType> detectionTypes;
    /**
     * Number of consecutive repeats of lastWarnCode since it last changed or was reported. It is
     * compared against getWarnThreshold.
     */
    public int warnCount = 0;
    public Detector.WarnCode lastWarnCode;
    /**
     * Last code actually sent to the callback. notifyWarnCode drops a code equal to it, so the
     * same warning is never delivered twice in a row.
     */
    public Detector.WarnCode reportedWarnCode;
    /**
     * Main-looper handler created in startDetection and nulled in clearState. While it is null,
     * isCallbackAvailable is false and most events are dropped.
     */
    public Handler handler;
    public long detectionTimeout;
    /**
     * Set on the main thread when a warning is delivered. onDetectionWarning waits at least 300 ms
     * after it before reporting a repeated warning.
     */
    public long lastWarnTime;
    /**
     * Makes onSurfaceTextureUpdated start the detector only once per start or restart.
     */
    public boolean detectionStarted;
    public Context context;
    public LivenessReporter reporter;
    /**
     * Non-null only while recording; stopVideoRecord nulls it, so startVideoRecord can tell
     * whether a recording is already running.
     */
    public VideoRecorder videoRecorder;
    public PreviewFrameCallback frameCallback;
    public FaceCheckCallback faceCheckCallback;

    public Detector.DetectionType getCurrentDetectionType() {
        return this.currentType;
    }

    /**
     * Casts the view's context to Activity, so the view must sit in an Activity. The timeout is
     * read here, so setDetectionTimeout has to be called before startDetection to take effect.
     */
    public final void initDetector() {
        this.context = this.getContext();
        this.reporter = new LivenessReporter(this.context);
        this.detector = new Detector((Activity) this.context);
        this.setCrashHandlerBusinessEvent(this.detector.businessEvent);
        this.detector.setTimeout(this.detectionTimeout);
        this.detector.setDetectionListener(this);
    }

    // Number of repeated identical warnings required before the warning is reported.
    public final int getWarnThreshold(Detector.WarnCode code) {
        // A threshold of 0 still needs one repeat, because onDetectionWarning reports only when
        // the count is strictly greater.
        if (code == Detector.WarnCode.WARN_MOUTH_OCCLUSION_IN_MOTION) {
            return 5;
        } else {
            return code == Detector.WarnCode.WARN_EYE_OCCLUSION ? 3 : 0;
        }
    }

    @Override
    public void onStopPreview() {
    }

    public LivenessPreviewView(Context context) {
        this(context, null);
    }

    public LivenessPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initCamera(int cameraId) {
        try {
            super.initCamera(cameraId);
        } catch (Exception e) {
            if (this.detector != null) {
                this.detector.logException(e);
            }
        }

    }

    /**
     * Rejects the sentinel types NONE, AIMLESS and DONE and accepts anything else. An empty array
     * returns true, so startDetection checks for emptiness first.
     */
    public final boolean isSupportedTypes(Detector.DetectionType... types) {
        int length = types.length;
        int index = 0;

        while (index < length) {
            Detector.DetectionType type = types[index];
            switch (type) {
                case NONE:
                case AIMLESS:
                case DONE:
                    return false;
                default:
                    ++index;
            }
        }

        return true;
    }

    @Override
    public void onDetectorInitComplete(final boolean success, final String code, final String message) {
        if (this.isCallbackAvailable()) {
            // The callback runs on the main thread. Recording starts here on success for every
            // record stage except JUST_ACTION, which instead starts in onPreviewStarted.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (LivenessBridge.isTestAccount()) {
                        ToastUtils.show(Toast.makeText(LivenessPreviewView.this.getContext(),
                                "This is a test account for development and debugging only!", 1));
                    }
                    if (success && GuardianLivenessDetectionSDK.recordingEnabled
                            && GuardianLivenessDetectionSDK.recordStage != RecordVideoStage.JUST_ACTION) {
                        LivenessPreviewView.this.startVideoRecord();
                    }
                    LivenessPreviewView.this.livenessCallback.onDetectorInitComplete(success, code, message);
                }
            });
        }
    }

    /**
     * After posting the failure with the action that was in progress, the view detaches itself
     * from the detector so no further events arrive for the timed-out session.
     */
    @Override
    public void onTimeout(final Detector.DetectionFailedType failedType) {
        if (this.isCallbackAvailable()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LivenessPreviewView.this.livenessCallback.onDetectionFailed(failedType, LivenessPreviewView.this.getCurrentDetectionType());
                }
            });
        }

        if (this.detector != null) {
            this.detector.setDetectionListener(null);
        }

    }

    @Override
    public Detector.DetectionType onActionDetected(DetectionResult result) {
        Detector.DetectionType nextType = Detector.DetectionType.DONE;

        try {
            if (this.context != null) {
                ++this.currentIndex;
                if (this.currentIndex >= this.detectionTypes.size()) {
                    if (this.detector != null) {
                        this.detector.finishDetection();
                    }

                    this.releaseResources();
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LivenessPreviewView.this.isCallbackAvailable()) {
                                LivenessPreviewView.this.livenessCallback.onDetectionSuccess();
                            }

                        }
                    });
                } else {
                    this.currentType = (Detector.DetectionType) this.detectionTypes.get(this.currentIndex);
                    nextType = this.currentType;
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LivenessPreviewView.this.isCallbackAvailable()) {
                                LivenessPreviewView.this.livenessCallback.onDetectionStarted();
                            }

                        }
                    });
                }
            }
        } catch (Exception e) {
            if (this.detector != null) {
                this.detector.logException(e);
            }
        }

        return nextType;
    }

    /**
     * Unlike clearState, this keeps livenessCallback and the handler. It only drops pending posts,
     * so a later startDetection can reuse the callback. Preview sizes and view size are reported
     * before detector.release().
     */
    public void releaseDetector() {
        this.releaseResources();
        if (this.detector != null) {
            this.detector.setDetectionListener(null);
            this.detector.businessEvent.reportPreviewSizes(this.previewSizes);
            this.detector.businessEvent.reportCameraViewSize(this.getMeasuredWidth() + "*" + this.getMeasuredHeight());
            this.detector.release();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public CrashHandler createCrashHandler() {
        // Anonymous CrashHandler that tags its log files with the ".livelg" suffix, the SDK
        // version and a liveness crash tag.
        return new CrashHandler(this.getContext().getApplicationContext()) {
            @Override
            public String getFileSuffix() {
                return ".livelg";
            }

            @Override
            public String getAppVersion() {
                return GuardianLivenessDetectionSDK.getVersionName();
            }

            @Override
            public String getCrashTag() {
                return "LIVENESS_DETECTION_CRASH";
            }
        };
    }

    public void setDetectionTimeout(long timeout) {
        this.detectionTimeout = timeout;
    }

    /**
     * Gate checked in onSurfaceTextureUpdated before starting the detector; in this class it
     * always allows the start.
     */
    public boolean canStartDetection() {
        return true;
    }

    @Override
    public void adjustLayoutToPreview(Camera.Size size) {
        if (size != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
            int viewWidth = this.getViewWidth();
            int viewHeight = this.getViewHeight();
            int scaledHeight = (int) (viewWidth * ((float) size.width / (float) size.height));
            if (scaledHeight != viewHeight) {
                layoutParams.width = viewWidth;
                layoutParams.height = scaledHeight;
                layoutParams.topMargin = -(scaledHeight - viewWidth) / 2;
                this.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Clearing detectionStarted lets the next texture update restart from the first action. The
     * existing list is passed with shuffle off, so its current order is kept; with no list, the
     * default setup is used. startDetection builds a new Detector before the camera is reopened.
     */
    public void restartDetection() {
        this.detectionStarted = false;
        if (this.detectionTypes == null) {
            this.startDefaultDetection(this.livenessCallback);
        } else {
            Detector.DetectionType[] types = new Detector.DetectionType[this.detectionTypes.size()];
            this.detectionTypes.toArray(types);
            this.startDetection(this.livenessCallback, false, types);
        }

        this.reopenCamera();
    }

    /**
     * Handles the record stages. JUST_PREPARE stops the recording started at init, so it covers
     * only the part before this event. JUST_ACTION starts recording at this point.
     */
    @Override
    public void onPreviewStarted() {
        if (this.isCallbackAvailable()) {
            if (GuardianLivenessDetectionSDK.recordStage == RecordVideoStage.JUST_PREPARE) {
                this.stopVideoRecord();
            }

            if (GuardianLivenessDetectionSDK.recordStage == RecordVideoStage.JUST_ACTION) {
                this.startVideoRecord();
            }

            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LivenessPreviewView.this.livenessCallback.onDetectionStarted();
                }
            });
        }

    }

    @Override
    public void onDetectionTimeChanged(final long time) {
        if (this.isCallbackAvailable()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LivenessPreviewView.this.livenessCallback.onProgress(time);
                }
            });
        }

    }

    public void setFrameCallback(PreviewFrameCallback callback) {
        this.frameCallback = callback;
    }

    /**
     * The first warning of a session is reported at once. After that, the count grows only while
     * the same code repeats and drops to 0 when the code changes. For example, after some other
     * code, WARN_EYE_OCCLUSION with threshold 3 gets counts 0, 1, 2, 3, 4, so it is reported on
     * its fifth consecutive arrival, provided 300 ms have passed since the last delivered warning.
     */
    @Override
    public void onDetectionWarning(DetectionResult result) {
        final Detector.WarnCode code = result.getWarnCode();
        if (this.lastWarnCode == null) {
            this.lastWarnCode = code;
            this.notifyWarnCode(code);
        } else {
            int count = 0;
            if (code == this.lastWarnCode) {
                count = this.warnCount + 1;
            }

            this.warnCount = count;
            this.lastWarnCode = code;
            int threshold = this.getWarnThreshold(this.lastWarnCode);
            if (this.warnCount > threshold && System.currentTimeMillis() - this.lastWarnTime >= 300L) {
                this.notifyWarnCode(code);
            }
        }

    }

    /**
     * Both are needed because events are posted through the handler and delivered to the callback.
     */
    public final boolean isCallbackAvailable() {
        return this.handler != null && this.livenessCallback != null;
    }

    public interface PreviewFrameCallback {
        void onFrame(YuvImage image, int orientation);
    }

    /**
     * Synchronized, and nothing is set up if validation fails: errors go to the callback on the
     * calling thread through notifyInitError. If the detector reports initCode -1, the callback is
     * invoked directly, not posted, with DEVICE_NOT_SUPPORT. Otherwise the camera opens directly
     * when the SDK is flagged as started, or through startCamera with the configured margin.
     */
    public synchronized void startDetection(LivenessCallback callback, boolean shuffle, final Detector.DetectionType... types) {
        if (TextUtils.isEmpty(UserIdentity.getUserId()) && !LivenessBridge.isTraceEnabled()) {
            TraceLogger.warn("You haven't called the LivenessDetectionSDK.bindUser() method, we strongly recommend that you call this method to bind the user id so that we can debug the log together when something goes wrong.");
        }

        if (GuardianLivenessDetectionSDK.getMargin() == Screen.getDefault()) {
            this.setAutoFocusEnable(1000L);
        }

        // Resets the shared bitmap cache, whose error, message, session id and token fields other
        // methods set later in the session.
        LivenessBitmapCache.reset();
        this.livenessCallback = callback;
        if (types.length == 0) {
            this.notifyInitError("EMPTY_DETECTION_TYPE_LIST", "Detection Types need at least one term");
        } else if (!this.isSupportedTypes(types)) {
            this.notifyInitError("NOT_SUPPORTED_DETECTION_TYPE", "Type of detection not supported\n detectionType must in (POS_PAW,BLINK,MOUTH)");
        } else {
            this.handler = new Handler(Looper.getMainLooper());
            this.detectionTypes = new ArrayList<>(Arrays.asList(types));
            if (shuffle) {
                Collections.shuffle(this.detectionTypes);
            }

            this.initDetector();
            if (this.detector.initCode == -1) {
                GiveUpReason reason = GiveUpReason.DEVICE_NOT_SUPPORT;
                LivenessBitmapCache.setError(reason);
                callback.onDetectorInitComplete(false, reason.toString(), "camera error");
            } else if (GuardianLivenessDetectionSDK.isStarted()) {
                this.startCameraDirectly(this);
            } else {
                this.startCamera(GuardianLivenessDetectionSDK.getMargin(), this);
            }
        }

    }

    public void setLivenessCallback(LivenessCallback callback) {
        this.livenessCallback = callback;
    }

    /**
     * Used before the handler exists, so the callback is called synchronously on the caller's
     * thread; without a callback, the message is only logged.
     */
    public final void notifyInitError(String code, String message) {
        Detector.DetectorInitCallback callback = this.livenessCallback;
        if (callback != null) {
            callback.onDetectorInitComplete(false, code, message);
        } else {
            TraceLogger.error(message);
        }

    }

    public void setFaceCheckCallback(FaceCheckCallback callback) {
        this.faceCheckCallback = callback;
    }

    /**
     * Uses the configured action list and random-order flag when the list is non-empty. Otherwise
     * it falls back to BLINK followed by POS_YAW in fixed order.
     */
    public synchronized void startDefaultDetection(LivenessCallback callback) {
        if (GuardianLivenessDetectionSDK.detectionTypes != null && GuardianLivenessDetectionSDK.detectionTypes.size() > 0) {
            Detector.DetectionType[] types = new Detector.DetectionType[GuardianLivenessDetectionSDK.detectionTypes.size()];

            for (int index = 0; index < GuardianLivenessDetectionSDK.detectionTypes.size(); ++index) {
                types[index] = (Detector.DetectionType) GuardianLivenessDetectionSDK.detectionTypes.get(index);
            }

            this.startDetection(callback, GuardianLivenessDetectionSDK.randomOrder, types);
        } else {
            this.startDetection(callback, false, Detector.DetectionType.BLINK, Detector.DetectionType.POS_YAW);
        }

    }

    /**
     * Does nothing unless callback and handler are both available. fetchResult runs on a new
     * thread, and the outcome is posted back to the main thread only if the view is still
     * available and a callback was given. A failed result with code "NO_RESPONSE" records a
     * bad-network reason in the cache before onResponse is called.
     */
    public void verifyLiveness(final LivenessGetFaceDataCallback callback) {
        if (this.isCallbackAvailable()) {
            if (callback != null) {
                callback.onFailure();
            }

            (new Thread(new Runnable() {
                @Override
                public void run() {
                    final ResultEntity entity = LivenessPreviewView.this.detector.fetchResult();
                    if (LivenessPreviewView.this.isCallbackAvailable() && callback != null) {
                        LivenessPreviewView.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LivenessPreviewView.this.detector.onResult(entity.success);
                                if (entity.success) {
                                    callback.onSuccess(entity, LivenessBitmapCache.getSessionId());
                                } else {
                                    if ("NO_RESPONSE".equals(entity.code)) {
                                        LivenessBitmapCache.setError(GiveUpReason.CHECKING_BAD_NETWORK);
                                        LivenessBitmapCache.setMessage("Please check network");
                                    }

                                    callback.onResponse(entity);
                                }

                            }
                        });
                    }

                }
            })).start();
        }

    }

    /**
     * Full teardown: nulls the callback first so nothing is delivered from here on, reports sizes,
     * stops recording and the camera, releases the detector and nulls the handler. The action list
     * is cleared, so a later restartDetection sees an empty, non-null list.
     */
    public synchronized void clearState() {
        this.livenessCallback = null;
        if (this.detector != null) {
            this.detector.businessEvent.reportPreviewSizes(this.previewSizes);
            this.detector.businessEvent.reportCameraViewSize(this.getMeasuredWidth() + "*" + this.getMeasuredHeight());
        }

        this.releaseResources();
        if (this.detector != null) {
            this.detector.setDetectionListener(null);
            this.detector.release();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        if (this.reporter != null) {
            this.reporter.close();
        }

        if (this.detectionTypes != null) {
            this.detectionTypes.clear();
        }

    }

    public void destroy() {
        this.clearState();
    }

    @Override
    public void applyPreviewTransform() {
        Camera.Size size = this.previewSize;
        if (size != null) {
            float height = size.height;
            float width = size.width;
            RectF source = new RectF(0.0F, 0.0F, height, width);
            RectF target = new RectF(0.0F, 0.0F, height, width);
            Matrix matrix = new Matrix();
            matrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
            this.setTransform(matrix);
            this.previewScaleX = 1.0F;
            this.previewScaleY = 1.0F;
        }
    }

    @Override
    public Camera.Size chooseBestPreviewSize(Camera.Parameters parameters) {
        Camera.Size best = null;
        this.previewSizes = new JSONArray();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Iterator<Camera.Size> iterator = sizes.iterator();

        // Prefer landscape sizes with the largest height, then the smallest width.
        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            this.previewSizes.put(size.width + "*" + size.height);
            if (best == null || size.width > size.height && (size.height > best.height || size.height == best.height && size.width < best.width)) {
                best = size;
            }
        }

        if (best == null) {
            best = sizes.get(0);
        }

        this.adjustLayoutToPreview(best);
        return best;
    }

    @Override
    public synchronized void openCamera(int cameraId) {
        try {
            if (GuardianLivenessDetectionSDK.isStarted()) {
                if (!this.isOpeningCamera) {
                    try {
                        this.isOpeningCamera = true;
                        this.camera = Camera.open(cameraId);
                        Camera.Parameters parameters = this.camera.getParameters();
                        this.previewSize = this.chooseBestPreviewSize(this.camera.getParameters());
                        parameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
                        this.cameraOrientation = this.getCameraOrientation(cameraId);
                        this.camera.setDisplayOrientation(0);
                        this.camera.setParameters(parameters);
                        this.applyPreviewTransform();
                        this.startPreview();
                    } catch (Exception e) {
                        if (this.detector != null) {
                            this.detector.logException(e);
                        }
                    }

                    if (this.camera == null && this.cameraListener != null) {
                        this.cameraListener.onStopPreview();
                    }

                    this.isOpeningCamera = false;
                }
            } else {
                super.openCamera(cameraId);
            }
        } catch (Exception e) {
            LivenessBitmapCache.setError(GiveUpReason.DEVICE_NOT_SUPPORT);
            if (this.detector != null) {
                this.detector.logException(e);
            }
        }

    }

    /**
     * Always resets the repeat count, but forwards only a code that differs from the last reported
     * one. The callback receives WARN_MOUTH_OCCLUSION in place of the in-motion variant.
     * faceCheckCallback gets true for bias, off-centre, too-small and too-large face codes and
     * false for any other code. FACECAPTURE also marks the capture start in the business events.
     */
    public final void notifyWarnCode(final Detector.WarnCode code) {
        this.warnCount = 0;
        if (code != this.reportedWarnCode) {
            this.reportedWarnCode = code;
            if (code == Detector.WarnCode.FACECAPTURE) {
                this.detector.businessEvent.onFaceCaptureStart();
            }

            if (this.isCallbackAvailable()) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LivenessPreviewView.this.lastWarnTime = System.currentTimeMillis();
                        LivenessPreviewView.this.livenessCallback.onWarning(code == Detector.WarnCode.WARN_MOUTH_OCCLUSION_IN_MOTION ? Detector.WarnCode.WARN_MOUTH_OCCLUSION : code);
                        if (LivenessPreviewView.this.faceCheckCallback != null) {
                            LivenessPreviewView.this.faceCheckCallback.onFaceStateChanged(code == Detector.WarnCode.WARN_FACE_BIAS_LEFT || code == Detector.WarnCode.WARN_FACE_BIAS_RIGHT || code == Detector.WarnCode.WARN_FACE_BIAS_BOTTOM || code == Detector.WarnCode.WARN_FACE_BIAS_UP || code == Detector.WarnCode.FACENOTCENTER || code == Detector.WarnCode.FACESMALL || code == Detector.WarnCode.FACELARGE);
                        }

                    }
                });
            }

        }
    }

    @Override
    public synchronized void onViewFinderReady(ViewFinder viewFinder) {
        try {
            super.onViewFinderReady(viewFinder);
        } catch (Exception e) {
            if (this.detector != null) {
                this.detector.logException(e);
            }
        }

    }

    @Override
    public void onDetectionRestart() {
        if (this.isCallbackAvailable()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LivenessPreviewView.this.livenessCallback.onDetectionReset();
                }
            });
        }

    }

    public final void stopVideoRecord() {
        if (this.videoRecorder != null) {
            this.videoRecorder.stopRecording();
            this.videoRecorder = null;
        }

    }

    /**
     * Starts only if no recording is running. Orientation is 360 minus the camera orientation for
     * the front camera and 180 minus it otherwise, wrapped into 0..359. A front camera at 270
     * gives 90, and a back camera at 270 gives -90 + 360 = 270. The orientation is forced to 0
     * when the SDK is flagged as started. The MP4 goes into the app files directory, capped at
     * maxRecordSeconds * 1000 ms, and its name is stored as the cache token.
     */
    public final void startVideoRecord() {
        if (this.videoRecorder == null) {
            this.videoRecorder = new VideoRecorder(this.context);
            this.videoRecorder.setBitrate(GuardianLivenessDetectionSDK.videoQuality.getBitrate());
            int orientation = this.isFrontCamera() ? 360 - this.cameraOrientation : 180 - this.cameraOrientation;
            if (orientation < 0) {
                orientation += 360;
            }

            if (GuardianLivenessDetectionSDK.isStarted()) {
                orientation = 0;
            }

            if (orientation == 360) {
                orientation = 0;
            }

            this.videoRecorder.setOrientation(orientation);

            try {
                String fileName = "aai_liveness_" + System.currentTimeMillis() + ".mp4";
                this.videoRecorder.startRecording(this.previewSize.width, this.previewSize.height, GuardianLivenessDetectionSDK.maxRecordSeconds * 1000, new File(this.getContext().getFilesDir() + "/" + fileName));
                LivenessBitmapCache.token = fileName;
            } catch (Exception e) {
                if (this.detector != null) {
                    this.detector.logException(e);
                }
            }
        }

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera.Size size) {
        if (this.videoRecorder != null) {
            this.videoRecorder.queueFrame(new YuvImage(data, 17, this.previewSize.width, this.previewSize.height, null));
        }

        this.detector.detectFrame(data, size);
        if (this.frameCallback != null) {
            this.frameCallback.onFrame(new YuvImage(data, 17, size.width, size.height, null), this.cameraOrientation);
        }

    }

    /**
     * Order matters: recording stops before the camera whose frames feed it is stopped and
     * released.
     */
    public synchronized void releaseResources() {
        this.stopVideoRecord();
        this.stopCamera();
        this.releaseCamera();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (this.canStartDetection() && !this.detectionStarted) {
            this.detectionStarted = true;
            this.currentIndex = 0;
            this.currentType = (Detector.DetectionType) this.detectionTypes.get(0);
            this.detector.businessEvent.reportActionList(this.detectionTypes);
            this.detector.startDetection(this.currentType, this);
        }

    }

    public interface LivenessMarker {
    }

    /**
     * The flag is true when the warning says the face is off-centre, biased to one side, too small
     * or too large.
     */
    public interface FaceCheckCallback {
        void onFaceStateChanged(boolean faceBiased);
    }
}
