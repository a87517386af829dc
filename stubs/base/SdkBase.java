// Stand-in for the advance.ai liveness SDK 2.x (not served here): the SDK's base; init keeps the
// application for the SDK's other parts. started marks the SDK's external-camera mode, which
// this stand-in does not have, so it stays false.
package base;

import android.app.Application;

import app.ContextHolder;

public class SdkBase {
    public static boolean started;

    public static void init(Application application) {
        ContextHolder.setContext(application);
    }
}
