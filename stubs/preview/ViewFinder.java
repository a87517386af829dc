// Stand-in for the advance.ai liveness SDK 2.x (not served here): the camera preview base of
// LivenessPreviewView. A TextureView that opens a camera of the asked facing once its surface is
// ready, shows the preview on the surface, passes preview frames (NV21) to its CameraListener and
// can focus at intervals. Subclasses choose the preview size, the transform and the layout.
// Exceptions from a frame listener go to the crash handler (createCrashHandler).
package preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;

import ai.advance.event.EventReport;
import common.SdkDefaults;
import network.CrashHandler;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class ViewFinder extends TextureView implements TextureView.SurfaceTextureListener {
    public Camera camera;
    public Camera.Size previewSize;
    public int cameraId = -1;
    public int cameraOrientation;
    public boolean isOpeningCamera;
    public float previewScaleX = 1f;
    public float previewScaleY = 1f;
    public CameraListener cameraListener;
    private final CrashHandler crashHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long autoFocusInterval;
    private final Runnable autoFocus = new Runnable() {
        @Override
        public void run() {
            if (camera == null || autoFocusInterval <= 0) {
                return;
            }
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
                // the camera does not focus (fixed focus) or is stopping
            }
            mainHandler.postDelayed(this, autoFocusInterval);
        }
    };

    public ViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        crashHandler = createCrashHandler();
        setSurfaceTextureListener(this);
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

    public void setCrashHandlerBusinessEvent(EventReport businessEvent) {
        if (crashHandler != null) {
            crashHandler.setBusinessEvent(businessEvent);
        }
    }

    /** Opens the camera of that facing as soon as the surface is ready. */
    public void startCamera(int facing, CameraListener listener) {
        Integer id = SdkDefaults.findMatch(facing);
        startWith(id == null ? -1 : id, listener);
    }

    /** Opens camera 0 (the external-camera mode) as soon as the surface is ready. */
    public void startCameraDirectly(CameraListener listener) {
        startWith(0, listener);
    }

    private void startWith(int id, CameraListener listener) {
        cameraListener = listener;
        initCamera(id);
        if (isAvailable() && cameraListener != null) {
            cameraListener.onViewFinderReady(this);
        }
    }

    public void initCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void onViewFinderReady(ViewFinder viewFinder) {
        if (cameraId >= 0 && camera == null) {
            openCamera(cameraId);
        }
    }

    public synchronized void openCamera(int cameraId) {
        if (isOpeningCamera) {
            return;
        }
        isOpeningCamera = true;
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            previewSize = chooseBestPreviewSize(parameters);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            cameraOrientation = getCameraOrientation(cameraId);
            camera.setDisplayOrientation(getDisplayOrientation());
            camera.setParameters(parameters);
            applyPreviewTransform();
            startPreview();
        } catch (RuntimeException e) {
            releaseCamera();
            crashHandler.save(e);
        } finally {
            isOpeningCamera = false;
        }
        if (camera == null && cameraListener != null) {
            cameraListener.onStopPreview();
        }
    }

    public void reopenCamera() {
        stopCamera();
        releaseCamera();
        if (cameraId >= 0 && isAvailable()) {
            openCamera(cameraId);
        }
    }

    public void startPreview() {
        SurfaceTexture texture = getSurfaceTexture();
        if (camera == null || texture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            crashHandler.save(e);
            return;
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera frameCamera) {
                CameraListener listener = cameraListener;
                if (listener == null || previewSize == null) {
                    return;
                }
                try {
                    listener.onPreviewFrame(data, previewSize);
                } catch (RuntimeException e) {
                    crashHandler.save(e);
                }
            }
        });
        camera.startPreview();
        if (autoFocusInterval > 0) {
            mainHandler.removeCallbacks(autoFocus);
            mainHandler.postDelayed(autoFocus, autoFocusInterval);
        }
    }

    /** Focuses every intervalMillis while previewing. */
    public void setAutoFocusEnable(long intervalMillis) {
        autoFocusInterval = intervalMillis;
    }

    public void stopCamera() {
        mainHandler.removeCallbacks(autoFocus);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The largest supported size. */
    public Camera.Size chooseBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        adjustLayoutToPreview(best);
        return best;
    }

    public void adjustLayoutToPreview(Camera.Size size) {
    }

    /** Scales the (rotated) preview to fill the view. */
    public void applyPreviewTransform() {
        if (previewSize == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean sideways = getDisplayOrientation() % 180 != 0;
        float previewWidth = sideways ? previewSize.height : previewSize.width;
        float previewHeight = sideways ? previewSize.width : previewSize.height;
        float scale = Math.max(getWidth() / previewWidth, getHeight() / previewHeight);
        previewScaleX = previewWidth * scale / getWidth();
        previewScaleY = previewHeight * scale / getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(previewScaleX, previewScaleY, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    public int getCameraOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public boolean isFrontCamera() {
        if (cameraId < 0) {
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** The display rotation for a portrait screen. */
    private int getDisplayOrientation() {
        return isFrontCamera() ? (360 - cameraOrientation % 360) % 360 : (cameraOrientation + 360) % 360;
    }

    public int getViewWidth() {
        return getWidth() > 0 ? getWidth() : getMeasuredWidth();
    }

    public int getViewHeight() {
        return getHeight() > 0 ? getHeight() : getMeasuredHeight();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (cameraListener != null) {
            cameraListener.onViewFinderReady(this);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyPreviewTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopCamera();
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
