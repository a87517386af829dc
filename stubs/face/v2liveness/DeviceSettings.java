// Stand-in for the advance.ai liveness SDK 2.x (not served here): camera facing and bitmap helpers
// (rotate, mirror, JPEG + Base64 within a size).
package face.v2liveness;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

final class DeviceSettings {
    private DeviceSettings() {
    }

    /** The camera facing of the external-camera mode: the SDK's default facing. */
    static int getDeviceMargin() {
        return common.SdkDefaults.getDefaultMargin();
    }

    /** The facing whose frames are used whole (back camera); other frames are cut square. */
    static int getOrientation() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /** JPEG (quality 90) of the bitmap scaled so its longer side is at most maxSize, Base64 NO_WRAP. */
    static String compressToBase64(Bitmap bitmap, int maxSize) {
        Bitmap scaled = bitmap;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            float scale = (float) maxSize / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** Flips left to right (front-camera frames arrive mirrored). */
    static Bitmap mirror(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);
        Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (mirrored != bitmap) {
            bitmap.recycle();
        }
        return mirrored;
    }

    /** Brings a decoded frame to ARGB_8888, the config the SDK's crops and scaling expect. */
    static Bitmap adjustBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        bitmap.recycle();
        return copy;
    }
}
