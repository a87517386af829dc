// Stand-in for the advance.ai liveness SDK 2.x (not served here): device and app facts for SDK
// events; the app id is the package name of the application SdkBase.init was given.
package device;

import android.content.Context;

import app.ContextHolder;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getAppId() {
        Context context = ContextHolder.getContext();
        return context == null ? "" : context.getPackageName();
    }
}
