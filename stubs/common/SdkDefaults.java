// Stand-in for the advance.ai liveness SDK 2.x (not served here): camera defaults. The "margin"
// the SDK passes around is the camera facing (Camera.CameraInfo.CAMERA_FACING_*); the default is
// the front camera, and findMatch finds the id of a camera with that facing.
package common;

import android.hardware.Camera;

public final class SdkDefaults {
    private SdkDefaults() {
    }

    public static int getDefaultMargin() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** The id of the first camera facing that way, or null when the device has none. */
    public static Integer findMatch(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return null;
    }
}
