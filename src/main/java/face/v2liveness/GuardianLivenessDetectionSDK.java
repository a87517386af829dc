/*
 * Holds the liveness SDK's global settings in public static fields and starts the SDK. Both
 * static-key entry points log a warning and then call initWithLicense. That method checks the
 * market alias, initialises SdkBase, configures AuthManager with the trimmed keys and version
 * name, and then calls LivenessLauncher. getMargin reads a device margin once SdkBase reports
 * started, and the static default before that. isDeviceSupported uses that margin and records a
 * give-up reason in LivenessBitmapCache when the check fails.
 */
package face.v2liveness;

import aai.v2liveness.enums.VideoQuality;

import ai.advance.liveness.lib.Market;

import android.app.Application;
import android.text.TextUtils;

import common.Logger;
import common.SdkDefaults;

import base.SdkBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuardianLivenessDetectionSDK extends SdkBase {
    public static int defaultMargin;
    public static boolean debugEnabled;
    public static List<Detector.DetectionType> detectionTypes = new ArrayList();

    public static int timeLimit;
    public static long timeoutMillis = 10000;
    public static int timeout;
    public static boolean authenticated;
    public static boolean randomOrder;
    public static RecordVideoStage recordStage = RecordVideoStage.FULL_PROCESS;
    public static boolean recordingEnabled;
    public static int frameRate;
    public static boolean silentMode;
    public static int maxRecordSeconds;
    public static VideoQuality videoQuality;

    static {
        // Sets starting values for fields that have no initializer. defaultMargin comes from
        // SdkDefaults so that getMargin has a value before the SDK is started.
        authenticated = false;
        defaultMargin = SdkDefaults.getDefaultMargin();
        recordingEnabled = false;
        frameRate = 30;
        silentMode = false;
        maxRecordSeconds = 60;
        videoQuality = VideoQuality.MIDDLE;
    }

    public static String getVersion() {
        return "2.2.1";
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void initWithStaticKey(Application application, String accessKey, String secretKey, Market market) {
        initWithStaticKeyOptions(application, accessKey, secretKey, market, false);
    }

    public static String getVersionName() {
        return "2.2.1";
    }

    public static boolean isDeviceSupported() {
        // The check short-circuits: the margin lookup runs only when the native library reports it
        // is available, and a null match counts as unsupported.
        boolean supported = LivenessJNI.isAvailable() && SdkDefaults.findMatch(getMargin()) != null;
        if (!supported) {
            LivenessBitmapCache.setError(GiveUpReason.DEVICE_NOT_SUPPORT);
        }
        return supported;
    }

    public static int getTimeout() {
        // A zero timeout means unset, so it falls back to AuthManager.resultCode(), and to 600 if
        // that is also zero. For example, timeout 0 with resultCode 0 gives 600, and timeout 45
        // gives 45.
        int limit = timeout;
        if (timeout == 0) {
            limit = AuthManager.resultCode();
        }
        return limit == 0 ? 600 : limit;
    }

    public static void initWithStaticKeyOptions(Application application, String accessKey, String secretKey, Market market, boolean option) {
        Logger.warn("Static key authentication method is not secure, we will no longer support this authentication method in the future, please use license authentication method as soon as possible.");
        initWithLicense(application, accessKey, secretKey, market.getAlias(), option);
    }

    public static void setDetectionConfig(boolean randomOrder, Detector.DetectionType... detectionTypes) {
        GuardianLivenessDetectionSDK.randomOrder = randomOrder;
        // Arrays.asList wraps the varargs array in a fixed-size list, so a later add or remove on
        // detectionTypes throws UnsupportedOperationException.
        GuardianLivenessDetectionSDK.detectionTypes = Arrays.asList(detectionTypes);
    }

    public static String getLicenseMessage() {
        return AuthManager.sdkVersion();
    }

    public static int getMargin() {
        return SdkBase.started ? DeviceSettings.getDeviceMargin() : defaultMargin;
    }

    public static void initWithLicense(Application application, String accessKey, String secretKey, String marketAlias, boolean option) {
        // TextUtils.isEmpty treats null and "" alike, so both abort before any initialisation. A
        // null key would instead fail at trim() after SdkBase.init has already run.
        if (TextUtils.isEmpty(marketAlias)) {
            throw new RuntimeException("Market alias can not be empty!");
        }
        SdkBase.init(application);
        AuthManager.configure(accessKey.trim(), secretKey.trim(), getVersionName(), application.getPackageName(), marketAlias, "release", option);
        LivenessLauncher.launch(null);
    }

    public static boolean isStarted() {
        return SdkBase.started;
    }

    public static void setSilentMode(boolean enabled) {
        AuthManager.setEnabled(enabled);
    }

    public enum DetectionLevel {
        EASY,
        NORMAL,
        HARD;

        DetectionLevel() {
        }
    }
}
