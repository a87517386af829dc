// Stand-in for the advance.ai liveness SDK 2.x (not served here): the business types SDK events
// are filed under.
package ai.advance.event;

public final class GuardianEvents {
    private GuardianEvents() {
    }

    public enum BizType {
        LIVENESS_DETECTION
    }
}
