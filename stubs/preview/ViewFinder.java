// Stand-in for the advance.ai liveness SDK 2.x (not served here): the camera preview base of
// LivenessPreviewView, a TextureView. The SDK's licence always refuses (AuthManager) when the
// detector is set up, before a frame is read, so this stand-in opens no camera and shows no
// preview: it keeps the listener the view starts with and the members the view overrides or calls.
package preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import ai.advance.event.EventReport;
import network.CrashHandler;

@SuppressWarnings("deprecation")
public class ViewFinder extends TextureView {
    public Camera camera;
    public Camera.Size previewSize;
    public int cameraOrientation;
    public boolean isOpeningCamera;
    public float previewScaleX = 1f;
    public float previewScaleY = 1f;
    public CameraListener cameraListener;

    public ViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CameraListener {
        /** The surface is ready: the camera can be opened. */
        void onViewFinderReady(ViewFinder viewFinder);

        void onPreviewFrame(byte[] data, Camera.Size size);

        /** The camera could not be opened or stopped previewing. */
        void onStopPreview();
    }

    public CrashHandler createCrashHandler() {
        return new CrashHandler(getContext().getApplicationContext());
    }

    /** No camera work runs, so no crash is logged for the session. */
    public void setCrashHandlerBusinessEvent(EventReport businessEvent) {
    }

    public void startCamera(int facing, CameraListener listener) {
        cameraListener = listener;
    }

    public void startCameraDirectly(CameraListener listener) {
        cameraListener = listener;
    }

    public void initCamera(int cameraId) {
    }

    public void onViewFinderReady(ViewFinder viewFinder) {
    }

    public void openCamera(int cameraId) {
    }

    public void reopenCamera() {
    }

    public void startPreview() {
    }

    public void setAutoFocusEnable(long intervalMillis) {
    }

    public void stopCamera() {
    }

    public void releaseCamera() {
    }

    public Camera.Size chooseBestPreviewSize(Camera.Parameters parameters) {
        return parameters.getPreviewSize();
    }

    public void adjustLayoutToPreview(Camera.Size size) {
    }

    public void applyPreviewTransform() {
    }

    public int getCameraOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public boolean isFrontCamera() {
        return false;
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
