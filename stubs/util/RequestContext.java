// Stand-in for the advance.ai liveness SDK 2.x (not served here): the language sent with SDK
// requests, from the device locale.
package util;

import java.util.Locale;

public final class RequestContext {
    private RequestContext() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
