package face.v2liveness;

import network.CrashHandlerBase;

/**
 * Adds only a no-argument constructor; all behaviour comes from CrashHandlerBase.
 */
class LivenessCrashHandler extends CrashHandlerBase {
    public LivenessCrashHandler() {
    }
}
