/*
 * Keeps the outcome of one liveness run in static fields: the server result, Base64 image, request
 * and session ids, an error code and captured frames. Detection code fills it through storeResult,
 * addImageData, setFailedType and setError, and callers read it back through the getters. reset
 * clears every field so the next run starts empty; until then, data from the previous run stays
 * visible. getErrorCode derives its answer from both errorCode and result.
 */
package face.v2liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import response.LivenessResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class LivenessBitmapCache {

    public static String imageBase64;
    public static String requestId;
    public static String sessionId;
    public static String token;
    public static LivenessResult result;
    public static List<String> imagePaths = new ArrayList<>();
    public static List<LivenessImageData> imageDataList = new ArrayList<>();
    public static String errorCode;
    public static long timestamp;
    public static String failureReason;

    public static void reset() {
        // The lists are cleared in place rather than replaced, so any list reference already
        // returned by getImageDataList also becomes empty.
        errorCode = null;
        imageBase64 = null;
        requestId = null;
        sessionId = null;
        result = null;
        imageDataList.clear();
        timestamp = 0L;
        failureReason = null;
        imagePaths.clear();
        token = null;
    }

    public static void addImagePath(String path) {
        imagePaths.add(path);
    }

    public static boolean isPayStrategy() {
        if (result == null) {
            return false;
        } else {
            // Putting the constant first keeps a null pricingStrategy from throwing; it simply
            // gives false.
            return "PAY".equals(result.pricingStrategy);
        }
    }

    public static String getMessage() {
        if (result == null) {
            return null;
        } else {
            return result.message;
        }
    }

    /*
    获取错误码
     */
    public static String getErrorCode() {
        // Precedence is as follows: a successful result hides any stored errorCode, then an
        // explicit errorCode (set directly or via setError) beats the server's result.code. For
        // example, an unsuccessful result with errorCode null and an empty result.code falls
        // through to UNDEFINED.
        if (isSuccess()) {
            return null;
        } else if (errorCode != null) {
            return errorCode;
        } else if (result != null && !TextUtils.isEmpty(result.code)) {
            return result.code;
        }
        return GiveUpReason.UNDEFINED.toString();
    }

    /**
     * 获取业务流水号
     */
    public static String getTransactionId() {
        if (result == null) {
            return null;
        } else {
            return result.transactionId;
        }
    }

    public static List<LivenessImageData> getImageDataList() {
        // Each call sorts the shared list in place by capture time and returns that list rather
        // than a copy, so changes a caller makes alter the cache.
        Collections.sort(imageDataList, new Comparator<LivenessImageData>() {
            @Override
            public int compare(LivenessImageData image1, LivenessImageData image2) {
                return Long.compare(image1.timestamp, image2.timestamp);
            }
        });
        return imageDataList;
    }

    /**
     * Decodes the stored Base64 image, or returns null if there is none.
     */
    public static Bitmap getBitmap() {
        if (imageBase64 != null) {
            // Base64.decode throws on malformed text, and BitmapFactory.decodeByteArray returns
            // null when the bytes are not a decodable image.
            byte[] decodedString = Base64.decode(imageBase64, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } else {
            return null;
        }
    }

    public static void setMessage(String message) {
        if (result == null) {
            // Creates a result on demand so a message can be recorded before any server response
            // arrives. A later storeResult replaces this object.
            result = new LivenessResult();
        }
        if (!result.success) { // Don't override message if success
            result.message = message;
        }
    }

    public static void setFailedType(Detector.DetectionFailedType failedType) {
        if (failedType == null) {
            return;
        } else {
            GiveUpReason giveUpReason;
            // Only the six listed failure types map to a give-up reason. Any other type returns
            // without touching errorCode, and so does null.
            switch (failedType) {
                case TIMEOUT:
                    giveUpReason = GiveUpReason.ACTION_TIMEOUT;
                    break;
                case WEAKLIGHT:
                    giveUpReason = GiveUpReason.WEAK_LIGHT;
                    break;
                case STRONGLIGHT:
                    giveUpReason = GiveUpReason.STRONG_LIGHT;
                    break;
                case MUCHMOTION:
                    giveUpReason = GiveUpReason.MUCH_MOTION;
                    break;
                case FACEMISSING:
                    giveUpReason = GiveUpReason.FACE_MISSING;
                    break;
                case MULTIPLEFACE:
                    giveUpReason = GiveUpReason.MULTIPLE_FACE;
                    break;
                default:
                    return;
            }
            setError(giveUpReason);
        }
    }

    public static void setErrorCode(String errorCode) {
        LivenessBitmapCache.errorCode = errorCode;
    }

    public static void setFailureReason(String failureReason) {
        LivenessBitmapCache.failureReason = failureReason;
    }

    public static void setTimestamp(long timestamp) {
        LivenessBitmapCache.timestamp = timestamp;
    }

    public static void setError(GiveUpReason reason) {
        // Stores the enum name, which getErrorCode then returns in preference to result.code.
        errorCode = reason.name();
    }

    public static void addImageData(LivenessFrame frame) {
        if(frame != null) {
            // Null frames are skipped. The stored entry keeps the frame's scaled JPEG Base64, its
            // timestamp and its detection type.
            imageDataList.add(new LivenessImageData(frame.getScaledJpegBase64(), frame.timestamp, frame.detectionType));
        }
    }

    public static boolean isSuccess() {
        if(result == null) {
            return false;
        } else {
            return result.success;
        }
    }

    public static void storeResult(String imageBase64, String requestId, String sessionId, LivenessResult result) {
        // Replaces the result and identifiers together but leaves errorCode, frames, token and
        // timestamp unchanged. A previously set errorCode therefore still wins in getErrorCode
        // unless the new result is successful.
        LivenessBitmapCache.sessionId = sessionId;
        LivenessBitmapCache.imageBase64 = imageBase64;
        LivenessBitmapCache.result = result;
        LivenessBitmapCache.requestId = requestId;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
