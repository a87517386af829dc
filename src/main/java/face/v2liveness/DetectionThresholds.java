/*
 * Groups detector tuning defaults as mutable fields of Values, so each Values instance starts with
 * these numbers and can be changed on its own.
 */
package face.v2liveness;

final class DetectionThresholds {

    public static final class Values {
        public float eyeOpenThreshold = 0.17F;
        public float eyeCloseThreshold = 0.17F;
        public int faceMinSize = 80;
        public int faceMaxSize = 170;
        public float mouthMinRatio = 0.1F;
        public float mouthStep = 0.08F;
        public float maxYaw = 150F;
        public float centerValue = 0.3F;
        public float yawStep = 0.4F;
        public float yawLimit = 0.9F;
    }
}
