// Stand-in for the TrustDecision (Tongdun) mobile risk SDK, TDRisk (not served here).
// showLiveness first checks the liveness licence it is given, and that check ALWAYS REFUSES:
// TrustDecision's licence service is not reachable and no licence is made or accepted here. The
// refusal is answered through the caller's callback, asynchronously on the main thread as the SDK
// answers after its screen: onError("LICENSE_CHECK_FAILED", "license check failed: ...",
// <sequence id>). onSuccess is never called, so no liveness result exists without a licence.
package cn.tongdun.mobrisk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public final class TDRisk {
    public static final String LICENSE_CHECK_FAILED = "LICENSE_CHECK_FAILED";
    private static final String TAG = "TDRisk";

    private TDRisk() {
    }

    public static void showLiveness(String license, final TDRiskLivenessCallback callback) {
        final String sequenceId = UUID.randomUUID().toString();
        final String message = TextUtils.isEmpty(license)
                ? "license check failed: no license given"
                : "license check failed: the license could not be verified";
        Log.w(TAG, "showLiveness " + sequenceId + ": " + message);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(LICENSE_CHECK_FAILED, message, sequenceId);
            }
        });
    }
}
