// Stand-in for the advance.ai liveness SDK 2.x (not served here): session milestones recorded in
// the business event; BEFORE_INIT is the time base of the others.
package face.v2liveness;

public enum SessionState {
    BEFORE_INIT
}
