// Stand-in for the advance.ai liveness SDK 2.x (not served here): one face as the engine reports
// it in a frame answer's "faceInfo" JSON: rectangles (faceRect in frame units, the crop rects as
// fractions of the frame), head angles and eye / mouth openness scores.
package face.v2liveness;

import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONObject;

class FaceInfo {
    public RectF faceRect;
    public RectF faceCropRect;
    public RectF pairCropRect;
    public float pitch;
    public float yaw;
    public float roll;
    public float leftEye;
    public float rightEye;
    public float mouth;

    /** The more open of the two eyes' scores is what a blink has to close. */
    public float getEyeScore() {
        return Math.max(leftEye, rightEye);
    }

    static final class Parser {
        private Parser() {
        }

        static FaceInfo fromJson(JSONObject json) {
            FaceInfo info = new FaceInfo();
            info.faceRect = rect(json.optJSONArray("faceRect"));
            info.faceCropRect = rect(json.optJSONArray("faceCropRect"));
            info.pairCropRect = rect(json.optJSONArray("pairCropRect"));
            info.pitch = (float) json.optDouble("pitch", 0);
            info.yaw = (float) json.optDouble("yaw", 0);
            info.roll = (float) json.optDouble("roll", 0);
            info.leftEye = (float) json.optDouble("leftEye", 0);
            info.rightEye = (float) json.optDouble("rightEye", 0);
            info.mouth = (float) json.optDouble("mouth", 0);
            return info;
        }

        /** [left, top, right, bottom], or an empty rectangle. */
        private static RectF rect(JSONArray values) {
            if (values == null || values.length() < 4) {
                return new RectF();
            }
            return new RectF((float) values.optDouble(0), (float) values.optDouble(1),
                    (float) values.optDouble(2), (float) values.optDouble(3));
        }
    }
}
