// Stand-in for the advance.ai liveness SDK 2.x (not served here): holds the application context
// that SdkBase.init receives, for the SDK's parts that have no view or activity at hand.
package app;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context context) {
        ContextHolder.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
