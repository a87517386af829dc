// Stand-in for the advance.ai liveness SDK 2.x (not served here): why a liveness session ended
// without success; LivenessBitmapCache keeps the name as the session's error code.
package face.v2liveness;

public enum GiveUpReason {
    UNDEFINED,
    /** The licence check refused the session (always so here: no licence can be verified). */
    AUTH_FAILED,
    DEVICE_NOT_SUPPORT,
    ACTION_TIMEOUT,
    WEAK_LIGHT,
    STRONG_LIGHT,
    MUCH_MOTION,
    FACE_MISSING,
    MULTIPLE_FACE,
    CHECKING_BAD_NETWORK,
    USER_GIVE_UP
}
