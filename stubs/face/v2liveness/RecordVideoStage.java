// Stand-in for the advance.ai liveness SDK 2.x (not served here): which part of a session the
// optional video covers.
package face.v2liveness;

public enum RecordVideoStage {
    FULL_PROCESS,
    JUST_PREPARE,
    JUST_ACTION
}
