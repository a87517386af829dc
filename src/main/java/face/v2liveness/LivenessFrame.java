/*
 * Holds one captured camera frame in two forms, raw pixel bytes (frameData, width, height) and a
 * YuvImage with its rotation, and turns it into Base64 images. toBitmap and the thumbnail methods
 * read frameData as ARGB_8888 pixels; the other methods decode the YuvImage through BitmapUtils,
 * applying the rotation. Face crops use either the pixel rectangle in face or the fractional
 * rectangles of a FaceInfo that is passed in. Most string methods recycle their intermediate
 * bitmaps before returning.
 */
package face.v2liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.util.Base64;

import util.BitmapCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

class LivenessFrame {
    public final byte[] frameData;
    public Detector.DetectionType detectionType;
    public FaceInfo face;
    public int orientation;
    public final int rotation;
    public long timestamp;
    public int processTime;
    public final YuvImage yuvImage;
    public final int width;
    public final int height;
    public String getMediumThumbnail() {
        Bitmap bitmap = toBitmap();
        String base64String = DeviceSettings.compressToBase64(bitmap, 200);
        bitmap.recycle();
        return base64String;
    }

    public String getSmallThumbnail() {
        Bitmap bitmap = toBitmap();
        String base64String = DeviceSettings.compressToBase64(bitmap, 100);
        bitmap.recycle();
        return base64String;
    }

    /**
     * Returns null when there is no face. The face rectangle is in frame coordinates and is scaled
     * by bitmap size over frame size. The square's side is the face height times 1.1; it is
     * centred horizontally on the face, aligned to its top, and clamped inside the bitmap.
     * Example: a 640x480 frame and bitmap with a face at (200,100)-(400,300) gives centre x 300,
     * side 220 and origin (190,100).
     */
    public String getFaceThumbnail() {
        if (this.face == null) {
            return null;
        } else {
            Bitmap bi = toBitmapFromYuv();
            RectF mRect = this.face.faceRect;
            float cropX = ((mRect.right - mRect.left) / 2 + this.face.faceRect.left) / this.width * bi.getWidth();
            float cropY = this.face.faceRect.top / this.height * bi.getHeight();
            // square crop, 10% larger than the face height
            int cropSize = (int) ((this.face.faceRect.bottom - this.face.faceRect.top) / this.height * bi.getHeight() * 1.1f);
            // If the square would not fit inside the bitmap, the whole frame is encoded instead.
            if (cropSize < bi.getWidth() && cropSize < bi.getHeight()) {
                int originX = Math.max(0, Math.min((int)(cropX - cropSize / 2), bi.getWidth() - cropSize));
                int originY = Math.max(0, Math.min((int)cropY, bi.getHeight() - cropSize));
                Bitmap dest = Bitmap.createBitmap(bi, originX, originY, cropSize, cropSize);
                bi.recycle();
                String base64String = DeviceSettings.compressToBase64(dest, 300);
                dest.recycle();
                return base64String;
            } else {
                String base64String = DeviceSettings.compressToBase64(bi, 300);
                bi.recycle();
                return base64String;
            }
        }
    }

    public String getBase64Image() {
        Bitmap bi = this.toBitmapFromYuv();
        return encodeBitmapToBase64(bi);
    }

    /**
     * Decodes the YuvImage through JPEG with an integer subsample factor (1280 wide over a target
     * of 400 gives 3). It then rotates and adjusts the bitmap and rescales it so its width is
     * exactly the target. The target width is GuardianLivenessDetectionSDK.timeLimit, and the JPEG
     * quality is GuardianLivenessDetectionSDK.frameRate.
     */
    public String getScaledJpegBase64() {
        int scaledWidth = GuardianLivenessDetectionSDK.timeLimit;
        ByteArrayOutputStream imageStream = BitmapUtils.compressToStream(this.yuvImage, 80);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int factor = (int)((float)this.yuvImage.getWidth() / (float)scaledWidth);
        opts.inSampleSize = factor;
        Bitmap bitmap = BitmapCodec.decodeStream(imageStream, opts);
        bitmap = DeviceSettings.rotate(bitmap, this.rotation);
        bitmap = DeviceSettings.adjustBitmap(bitmap);
        float compressOriginRatio = (float)scaledWidth / (float)bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(compressOriginRatio, compressOriginRatio);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, GuardianLivenessDetectionSDK.frameRate, baos1);
        byte[] resultBytes = baos1.toByteArray();
        result.recycle();
        // Flag 2 is Base64.NO_WRAP, which gives one line with no newlines.
        return Base64.encodeToString(resultBytes, 2);
    }

    /**
     * Returns two strings from one decoded frame: the faceCropRect crop, then the pairCropRect
     * crop. An entry is null when its crop fails; the result is null when there is no YuvImage or
     * no info.
     */
    public String[] getFaceCropPair(FaceInfo info) {
        if (this.yuvImage != null && info != null) {
            String[] result = new String[2];
            Bitmap frame = this.toBitmapFromYuv();
            Bitmap bi = this.cropBitmap(info.faceCropRect, frame);
            result[0] = this.encodeBitmapToBase64(bi);
            bi = this.cropBitmap(info.pairCropRect, frame);
            result[1] = this.encodeBitmapToBase64(bi);
            frame.recycle();
            return result;
        } else {
            return null;
        }
    }

    /**
     * Treats frameData as ARGB_8888 pixels, so it must hold at least width * height * 4 bytes.
     */
    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.frameData));
        return bitmap;
    }

    public String getFrameBase64() {
        Bitmap bi = this.toBitmapFromYuv();
        return DeviceSettings.compressToBase64(bi, GuardianLivenessDetectionSDK.getTimeout());
    }

    /**
     * rect is given in fractions of the bitmap: left 0.25 and width 0.5 on a 640-pixel bitmap give
     * x 160 and width 320. Out-of-range or empty crops throw inside createBitmap and yield null.
     */
    public final Bitmap cropBitmap(RectF rect, Bitmap bi) {
        try {
            Bitmap outputBitmap = Bitmap.createBitmap(bi, (int)(rect.left * (float)bi.getWidth()), (int)(rect.top * (float)bi.getHeight()), (int)((float)bi.getWidth() * rect.width()), (int)((float)bi.getHeight() * rect.height()), null, false);
            return outputBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Recycles the bitmap it is given once encoded, so callers must not use it afterwards. Null
     * passes through as null.
     */
    public final String encodeBitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            byte[] byteArray = BitmapCodec.toByteArray(bitmap);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return Base64.encodeToString(byteArray, 2);
        }
    }

    public String getCroppedFaceBase64(FaceInfo info) {
        if (this.yuvImage != null && info != null) {
            Bitmap frame = this.toBitmapFromYuv();
            Bitmap bi = this.cropBitmap(info.faceCropRect, frame);
            String base64Str = this.encodeBitmapToBase64(bi);
            frame.recycle();
            return base64Str;
        } else {
            return null;
        }
    }

    public String toBase64() {
        Bitmap bitmap = this.toBitmap();
        return this.encodeBitmapToBase64(bitmap);
    }

    /**
     * Null when the frame was built without a YuvImage.
     */
    public Bitmap toBitmapFromYuv() {
        return this.yuvImage == null ? null : BitmapUtils.toBitmap(this.yuvImage, this.rotation);
    }

    /**
     * timestamp records construction time in milliseconds.
     */
    public LivenessFrame(byte[] frameData, int width, int height, YuvImage yuvImage, int rotation) {
        this.frameData = frameData;
        this.width = width;
        this.height = height;
        this.yuvImage = yuvImage;
        this.rotation = rotation;
        this.timestamp = System.currentTimeMillis();
    }
}
