/*
 * Carries a detector warn code, which the constructor sets, together with an optional message and
 * face data.
 */
package face.v2liveness;

public class DetectionResult {

    public Detector.WarnCode warnCode;

    public String message;

    public FaceInfo face;

    public Detector.WarnCode getWarnCode() {
        return warnCode;
    }

    public DetectionResult(Detector.WarnCode warnCode) {
        this.warnCode = warnCode;
    }
}
