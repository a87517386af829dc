// Stand-in for the advance.ai liveness SDK 2.x native engine entry (not served here; the native
// library does not exist): the Java side answers that the engine is present, so a device with a
// camera counts as supported and a session runs up to the licence check, which refuses
// (AuthManager). The occlusion model is off.
package face.v2liveness;

final class LivenessJNI {
    private LivenessJNI() {
    }

    static boolean isAvailable() {
        return true;
    }

    static boolean occOpened() {
        return false;
    }
}
