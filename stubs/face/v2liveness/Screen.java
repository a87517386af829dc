// Stand-in for the advance.ai liveness SDK 2.x (not served here): the camera facing that needs
// timed auto focus (the back camera; front cameras are fixed-focus).
package face.v2liveness;

import android.hardware.Camera;

final class Screen {
    private Screen() {
    }

    static int getDefault() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}
