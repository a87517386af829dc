/*
 * Turns camera YUV images into bitmaps and liveness frames. compressToStream JPEG-encodes either
 * the whole image or a centred square crop. toBitmap decodes that at full quality, then rotates
 * and mirrors it through DeviceSettings. toFrame does the same at quality 80 with subsampling,
 * scales the result to 300 pixels wide, wraps its encoded bytes in a LivenessFrame and records how
 * long this took.
 */
package face.v2liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import util.BitmapCodec;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap toBitmap(YuvImage image, int orientation) {
        ByteArrayOutputStream byteArrayOutputStream = compressToStream(image, 100);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapCodec.decodeStream(byteArrayOutputStream, options);
        Bitmap rotatedBitmap = DeviceSettings.rotate(bitmap, orientation);
        Bitmap mirrorBitmap = DeviceSettings.mirror(rotatedBitmap);
        return mirrorBitmap;
    }

    public static ByteArrayOutputStream compressToStream(YuvImage image, int quality) {
        int offset;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The full image is encoded only when the SDK margin equals the device orientation; any
        // other value takes the crop.
        if (GuardianLivenessDetectionSDK.getMargin() == DeviceSettings.getOrientation()) {
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), quality, byteArrayOutputStream);
        } else {
            // crop a centred square whose side is the image height
            offset = (image.getWidth() - image.getHeight()) / 2;
            // E.g. a 640x480 image gives an offset of 80 and a crop from 80 to 560 across and from
            // 0 to 480 down.
            image.compressToJpeg(new Rect(offset, 0, offset + image.getHeight(), image.getHeight()), quality, byteArrayOutputStream);
        }
        return byteArrayOutputStream;
    }

    public static LivenessFrame toFrame(YuvImage image, boolean calPDDHash, int orientation) {
        long currentTimeMillis = System.currentTimeMillis();
        ByteArrayOutputStream byteArrayOutputStream = compressToStream(image, 80);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        float width = (float) image.getWidth();
        float imageWidth = 300;
        // The integer ratio of source width to 300, e.g. 640 gives 2; widths under 300 give 0,
        // which BitmapFactory treats as 1.
        options.inSampleSize = (int) (width / imageWidth);
        Bitmap bitmap = DeviceSettings.rotate(BitmapCodec.decodeStream(byteArrayOutputStream, options), orientation);
        Bitmap mirrorBitmap = DeviceSettings.mirror(bitmap);
        Matrix matrix = new Matrix();
        // Brings the rotated, mirrored bitmap to exactly 300 pixels wide while keeping its aspect
        // ratio, e.g. a width of 320 gives a scale of 0.9375.
        float scale = imageWidth / ((float) mirrorBitmap.getWidth());
        matrix.setScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(mirrorBitmap, 0, 0, mirrorBitmap.getWidth(), mirrorBitmap.getHeight(), matrix, true);
        mirrorBitmap.recycle();
        LivenessFrame livenessFrame = new LivenessFrame(BitmapCodec.toByteArray(resizedBitmap), resizedBitmap.getWidth(), resizedBitmap.getHeight(), image, orientation);
        // The scaled bitmap is recycled once its encoded bytes and size have been passed to the
        // frame.
        resizedBitmap.recycle();
        livenessFrame.processTime = (int) (System.currentTimeMillis() - currentTimeMillis);
        return livenessFrame;
    }
}
