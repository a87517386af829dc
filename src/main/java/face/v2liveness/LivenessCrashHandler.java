package face.v2liveness;

import network.CrashHandler;

/**
 * Adds only a no-argument constructor; all behaviour comes from CrashHandler.
 */
class LivenessCrashHandler extends CrashHandler {
    public LivenessCrashHandler() {
    }
}
