/*
 * Value holder for one captured frame: its image string, capture timestamp and detection type.
 * Only the detection type can be reassigned.
 */
package face.v2liveness;

public class LivenessImageData {
    public final String imageData;
    public final long timestamp;
    public Detector.DetectionType detectionType;

    public LivenessImageData(String imageData, long timestamp, Detector.DetectionType detectionType) {
        this.imageData = imageData;
        this.timestamp = timestamp;
        this.detectionType = detectionType;
    }
}
