package com.lanvaza.grabdatalibrary.phonedate.device;

import android.content.Context;
import android.content.pm.PackageManager;

import utils.VersionsKt;

/**
 * The device id and app version used by the upgrade check.
 */
public class DeviceInfoUtil {

    private final Context context;

    public DeviceInfoUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The same device id that login sends as "imei" (DeviceInfoHelper.getDeviceId()).
     */
    public String getGenaralDeviceId() {
        return new DeviceInfoHelper(context).getDeviceId();
    }

    /**
     * The installed version name as a number (utils.parseVersion), 0 if it cannot be read.
     */
    public int getAppVersionNumber() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return VersionsKt.parseVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
