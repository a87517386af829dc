/*
 * Collects Android device facts (hardware, storage, memory, network, telephony, Bluetooth,
 * battery, app and identity values) and returns each as a string or number with a fallback value
 * instead of an error. Static methods read `/proc` and `/sys` files and hidden system properties
 * through reflection. Instance methods use the held `Context` to reach system services, settings,
 * package info and shared preferences. `getDeviceId` chains several of them into one identifier:
 * an emulator check, a serial, a MAC address picked by API level in `getMacAddress`, `ANDROID_ID`,
 * and finally a UUID stored in preferences. Many methods catch every exception and return
 * placeholders such as "", "NA", "0 MB" or "02:00:00:00:00:00".
 */
package com.lanvaza.grabdatalibrary.phonedate.device;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import permission.PermissionChecker;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Instance methods need a non-null context, except `isNetworkAvailable` and `getWifiMacAddress`,
 * which check for null themselves; static methods need no instance.
 */
public class DeviceInfoHelper {
    /**
     * Shared by every instance method to reach system services, resources, settings and the app's
     * own package; `getWifiMacAddress` takes its own context parameter, which hides this field
     * inside that method.
     */
    public final Context context;


    public DeviceInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * 蓝牙地址
     * <uses-permission android:name="android.permission.BLUETOOTH" />
     * <uses-permission android:name="android.permission.BLUETOOTH_ADMIN" />
     *
     * @return 字符串
     */
    public static String getBluetoothAddress() {
        // Below API 23 the adapter's public `getAddress` is used directly; a missing adapter
        // throws `NullPointerException`, which the catch turns into "".
        if (Build.VERSION.SDK_INT < 23) {
            try {
                return BluetoothAdapter.getDefaultAdapter().getAddress();
            } catch (Exception ignore) {
                return "";
            }
        } else {
            String mac = "";
            try {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // From API 23 the address is read through the adapter's private `mService` field
                // and a reflective `getAddress` call on that object; any missing field, method or
                // access failure lands in the catch and leaves `mac` as "".
                Field field = defaultAdapter.getClass().getDeclaredField("mService");
                field.setAccessible(true);
                Object bluetoothManagerService = field.get(defaultAdapter);
                if (bluetoothManagerService == null) {
                    return mac;
                }
                Method method = bluetoothManagerService.getClass().getMethod("getAddress");
                Object address = method.invoke(bluetoothManagerService);
                // Only a `String` result is accepted; null or any other type keeps the empty
                // default.
                if (address != null && address instanceof String) {
                    mac = (String) address;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mac;
        }
    }

    /**
     * 获取CPU型号
     *
     * @return 字符串
     */
    public static String getCpuHardware() {
        String cpuHardware = "";
        try {
            // `getValueFromFile` returns null when no line contains "Hardware" and "na" when the
            // file cannot be read; `isEmpty` treats null as empty, so a missing line gives ""
            // while a read failure gives "na".
            String value = getValueFromFile("/proc/cpuinfo", "Hardware");
            if (!TextUtils.isEmpty(value)) {
                cpuHardware = value;
            }
        } catch (Exception ignore) {
        }
        return cpuHardware;
    }

    /**
     * 获取Baseband-version基版本
     *
     * @return 字符串
     */
    public static String getBasebandVersion() {
        String basebandVersion = "";
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});
            // Reads a hidden system property through reflection; the second argument is the
            // default, so an unset baseband property yields "no message" rather than "".
            // Reflection failures return "".
            Object result = m.invoke(null, "gsm.version.baseband", "no message");
            basebandVersion = (String) result;
        } catch (Exception ignore) {
        }
        return basebandVersion;
    }

    /**
     * Unlike the other readers, this one lets every reflective exception reach the caller;
     * `isRealDevice` catches them. The class object is passed as receiver, and a static method
     * ignores its receiver.
     */
    public static String getSystemProperty(String propName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String line;
        Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
        Method get = SystemProperties.getMethod("get", String.class);
        Object[] p1 = new Object[]{propName,};
        line = (String) get.invoke(SystemProperties, p1);
        return line;
    }

    /**
     * 获取硬件Serial
     *
     * @return 字符串
     */
    public static String getSerialNumber() {
        String serial = "";
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", new Class[]{String.class});
            // Any reflection failure is caught and printed, leaving the serial as "".
            serial = (String) get.invoke(c, new Object[]{
                    "ro.serialno"
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * 获取内核版本
     *
     * @return 字符串
     */
    public static String getKernelVersion() {
        String kernelVersion = "";
        InputStream inputStream = null;
        Process process = null;
        try {
            // Runs `cat` as a child process instead of opening the file; if starting it fails, the
            // stream stays null and the method returns "" at once.
            process = Runtime.getRuntime().exec(
                    "cat /proc/version");
            inputStream = process.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            return kernelVersion;
        }
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader br = new BufferedReader(isr, 8 * 1024);
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException ignore) {
            }
            // Destroyed after reading so the child process does not outlive the call; this runs
            // whether or not reading threw.
            process.destroy();
        }
        String result = stringBuilder.toString();
        String keyword = "version ";

        // Takes the token after the first "version " up to the next space: "Linux version 4.14.116
        // (builder@host) ..." gives "4.14.116". With no space after the token, `substring(0, -1)`
        // throws `IndexOutOfBoundsException`, which is caught, leaving "".
        if (!result.isEmpty()) {
            try {
                int index = result.indexOf(keyword);
                line = result.substring(index + keyword.length());
                index = line.indexOf(" ");
                kernelVersion = line.substring(0, index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return kernelVersion;
    }

    /**
     * 从文件中获取数据
     *
     * @param filePath 文件路径
     * @param item     要选择的
     * @return 字符串
     */
    public static String getValueFromFile(String filePath, String item) {
        // Returns the trimmed text after the first colon of the first line containing `item`, e.g.
        // "Hardware : Qualcomm" gives "Qualcomm"; returns null if no line matches, and "na" if
        // opening or reading fails.
        String value = null;
        FileInputStream isfs;
        InputStreamReader isr;
        LineNumberReader lnr;
        try {
            isfs = new FileInputStream(filePath);
            isr = new InputStreamReader(isfs);
            lnr = new LineNumberReader(isr);
            String line;
            while ((line = lnr.readLine()) != null) {
                if (line.indexOf(item) > -1) {
                    // A line with no colon gives `indexOf` -1, so the substring starts at 0 and
                    // the whole trimmed line is returned.
                    value = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
            }
            isfs.close();
            isr.close();
            lnr.close();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "na";
    }

    /**
     * 获取CPU核心数
     *
     * @return 数量
     */
    public static int getCpuCoreCount() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Accepts only entries named "cpu" plus digits, so cpu0 through cpu7 count as 8
                // while cpufreq and cpuidle are skipped.
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        // Stays 1 when `listFiles` returns null (directory unreadable), because the resulting
        // `NullPointerException` is caught before assignment.
        int coreCount = 1;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            coreCount = files.length;
        } catch (SecurityException | NullPointerException ignore) {
        }
        return coreCount;
    }


    /**
     * 获取总存储空间
     *
     * @return 字符串
     */
    public String getTotalStorage() {
        // Measures the partition holding the data directory; unlike `getUsedStorage`, failures
        // here are not caught.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long totalStorage;
        if (android.os.Build.VERSION.SDK_INT < 26) {
            // The block getters return ints, but assigning them to longs makes the product long:
            // 4096 × 7,864,320 = 32,212,254,720 bytes, divided by 1,048,576 gives 30720 MB. The
            // division floors.
            long blockSize = stat.getBlockSize();
            long blockCount = stat.getBlockCount();
            totalStorage = blockCount * blockSize / (1024 * 1024);
        } else {
            totalStorage = stat.getTotalBytes() / (1024 * 1024);
        }
        return totalStorage + " MB";
    }

    /**
     * 获取总内存
     *
     * @return 字符串
     */
    public String getTotalMemory() {
        // Returns total RAM in whole MB (floored), or "0 MB" when the activity service is
        // unavailable.
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long totalMemory = 0;
        if (activityManager != null) {
            activityManager.getMemoryInfo(mem);
            totalMemory = mem.totalMem / (1024 * 1024);
        }
        return totalMemory + " MB";
    }

    /**
     * 获取默认时区名字
     *
     * @return 字符串
     */
    public String getTimeZoneName() {
        // `false` asks for the standard-time name even while daylight time is active, so the
        // result does not change with the season.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取wlan0的MAC地址
     *
     * @return 字符串
     */
    public final String getWlanMacAddress() {
        try {
            // Scans every network interface but reads only the one named wlan0, ignoring case; if
            // none exists the loop ends and the placeholder address is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // An interface that exists but has no hardware address gives "" rather than
                    // the placeholder.
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // `Formatter` prints a negative byte as its unsigned value, so 0xAB gives
                    // "AB"; bytes {0x00,0x1A,0x2B} build "00:1A:2B:" and the trailing colon is
                    // removed below.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取MAC地址
     */
    public String getMacAddress() {
        int apiLevel = Build.VERSION.SDK_INT;
        String macAddress;
        // Chooses the reader by API level: below 23 the Wi-Fi connection info, 23 to 24 exclusive
        // the sysfs address file, 24 and up the wlan0 network interface.
        if (apiLevel < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (apiLevel >= Build.VERSION_CODES.M && apiLevel < Build.VERSION_CODES.N) {
            macAddress = getWlanMacFromFile();
        } else if (apiLevel >= Build.VERSION_CODES.N) {
            macAddress = getWlanMacAddress();
        } else {
            macAddress = "02:00:00:00:00:00";
        }
        return macAddress;
    }

    /**
     * 获取应用程序名称
     */
    public String getAppName() {
        PackageManager packageManager = context.getPackageManager();
        // 获取应用程序名称
        try {
            // Looks up this app's own package; a lookup failure is printed and "" is returned.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 是否模拟器
     *
     * @return boolean
     */
    public Boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        // True if any check matches. `&&` binds tighter than `||`, so brand and device must both
        // start with "generic" to count. `isRealDevice` uses system properties instead and reports
        // the opposite sense as 0 or 1.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 获取CPU频率
     *
     * @return 字符串
     */
    public String getCpuFrequency() {
        // With `isCpu` false `readProcFileLines` stops at the first matching line, so the array
        // has at most one element; an empty array (no "cpu MHz" line or read failure) gives "NA
        // MHz".
        String[] frequency = readProcFileLines("/proc/cpuinfo", "cpu MHz", false);
        if (frequency.length > 0) {
            return frequency[0] + " MHz";
        } else {
            return "NA MHz";
        }
    }

    /**
     * 获取Android设备型号
     *
     * @return 字符串
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * 占位值
     *
     * @return 固定为 "NA"
     */
    public String getPlaceholderValue() {
        // Used where no real value is collected; `getDeviceId` rejects "NA" from
        // `getUnknownSerial` by the same literal.
        return "NA";
    }

    /**
     * 读取wlan0的硬件地址 MAC
     * Android 6.0 以上及 7.0 以下
     *
     * @return 字符串
     */
    public final String getWlanMacFromFile() {
        BufferedReader bufferedReader = null;
        // The placeholder is kept only when reading throws; an empty file makes `readLine` return
        // null, and null is returned.
        String wlanMac = "02:00:00:00:00:00";
        try {
            bufferedReader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            wlanMac = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignore) {
                }
            }
        }
        return wlanMac;
    }

    /**
     * 获取处理器数量
     *
     * @return 数量
     */
    public int getCpuProcessorCount() {
        // Counts lines containing lower-case "processor", one per logical CPU in typical cpuinfo
        // layouts, e.g. "processor : 0" through "processor : 7" gives 8; a read failure gives 0.
        String[] processors = readProcFileLines("/proc/cpuinfo", "processor", true);
        return processors.length;
    }

    public String getBuildTags() {
        return Build.TAGS;
    }

    /**
     * 获取网络国家ISO代码
     *
     * @return 字符串
     */
    public String getNetworkCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkCountryCode = null;
        if (telephonyManager != null) {
            // Empty or null country codes, or a missing telephony service, become "NA".
            networkCountryCode = telephonyManager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(networkCountryCode)) {
            networkCountryCode = "NA";
        }
        return networkCountryCode;
    }

    /**
     * 读取Proc文件中匹配行的值
     *
     * @param filePath 文件路径
     * @param keyword  访问键
     * @param isCpu    为true时返回全部匹配值，否则只返回第一个
     * @return 字符串数组
     */
    public final String[] readProcFileLines(String filePath, String keyword, Boolean isCpu) {
        // Each matching line contributes its trimmed text after the first colon. `isCpu` true
        // collects every match in file order; false returns the first match immediately. Any
        // exception, including unboxing a null `isCpu`, yields an empty array.
        FileInputStream isfs = null;
        InputStreamReader isr = null;
        LineNumberReader lnr = null;
        String[] results;
        try {
            isfs = new FileInputStream(filePath);
            isr = new InputStreamReader(isfs);
            lnr = new LineNumberReader(isr);
            List<String> frequency = new ArrayList<>();
            String line;
            while ((line = lnr.readLine()) != null) {
                // Plain case-sensitive substring match, so a keyword also matches longer labels
                // that contain it.
                if (line.contains(keyword)) {
                    String value = line.substring(line.indexOf(":") + 1, line.length());
                    if (isCpu) {
                        frequency.add(value.trim());
                    } else {
                        results = new String[]{value.trim()};
                        return results;
                    }
                }
            }
            results = frequency.toArray(new String[frequency.size()]);
        } catch (Exception e) {
            results = new String[0];
        } finally {
            // Closes all three readers, skipping nulls, so a stream opened before a failure is
            // still released; close errors are ignored.
            Closeable[] closeables = {isfs, isr, lnr};
            for (Closeable t : closeables) {
                if (t != null) {
                    try {
                        t.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return results;
    }

    /**
     * 获取BluetoothInfo
     *
     * @return BluetoothInfo
     */
    public BluetoothInfo getBluetoothInfo() {
        // Fields stay at their defaults unless set; `message` tells which branch ran. An exception
        // after a field is set keeps earlier fields and leaves `message` as it was.
        BluetoothInfo bluetoothInfo = new BluetoothInfo();
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                bluetoothInfo.message = "Bluetooth is not supported on this device";
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothInfo.message = "Bluetooth is not enabled on this device";
                } else {
                    bluetoothInfo.address = bluetoothAdapter.getAddress();
                    bluetoothInfo.state = bluetoothAdapter.getState();
                    // Name and bonded devices are filled only when BLUETOOTH_CONNECT is granted;
                    // address, state, scan mode and discovering flag are read either way.
                    if (PermissionChecker.checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        bluetoothInfo.name = bluetoothAdapter.getName();
                        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                        bluetoothInfo.bondedDevices = bondedDevices;
                        bluetoothAdapter.getBondedDevices().size();
                    }
                    bluetoothInfo.scanMode = bluetoothAdapter.getScanMode();
                    bluetoothInfo.discovering = bluetoothAdapter.isDiscovering();
                    bluetoothInfo.message = "Success";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bluetoothInfo;
    }

    /**
     * 获取屏幕亮度
     *
     * @return 字符串
     */
    public String getScreenBrightness() {
        String value = "0";
        try {
            // Brightness is 0–255 and defaults to 125 when unset; dividing by 2.55 gives a
            // percentage, so 125 gives "49.02" and 255 gives "100.00".
            int nowBrightnessValue = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
            float a = nowBrightnessValue / 2.55f;
            //保留两位小数点
            DecimalFormat df = new DecimalFormat("0.00");
            String b = df.format(a);
            value = b;
        } catch (Exception ignore) {
        }
        return value;
    }

    /**
     * 网络运营商名称
     *
     * @return 字符串
     */
    public String getNetworkOperatorName() {
        // Same "NA" fallback as the country code when the service is missing or the name is empty.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = null;
        if (telephonyManager != null) {
            operator = telephonyManager.getNetworkOperatorName();
        }
        if (TextUtils.isEmpty(operator)) {
            operator = "NA";
        }
        return operator;
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 字符串
     */
    public String getScreenResolution() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel size of the current display metrics written as width "x" height, e.g. "1080x2340";
        // the order follows the current orientation.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 获取IP地址
     *
     * @return 字符串
     */
    public String getIpAddress3() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "NA";
        }
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(
                Locale.US,
                "%d.%d.%d.%d",
                (ipAddress & 0xff),
                (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));


    }

    /**
     * 获取App版本号数值
     *
     * @return 整型
     */
    public int getAppVersionNumber() {
        int versionCode = 0;
        try {
            String versionName = getAppVersionName();
            // Removes the dots and parses the rest: "1.2.3" gives 123 and "1.10.0" gives 1100. A
            // non-numeric name such as "1.0-beta", or a null name, throws and falls back to the
            // package's `versionCode`.
            versionCode = Integer.parseInt(versionName.replace(".", ""));
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = getAppVersionCode();
        }
        return versionCode;
    }

    /**
     * 获取MNC，要用到READ_PHONE_STATE权限
     *
     * @return 字符串
     */
    public String getSimMnc() {

        String simMnc = "";//MCC + MNC
        TelephonyManager tm = null;
        try {
            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            // Checked through `PackageManager` for this package; without READ_PHONE_STATE the
            // empty default is returned untouched.
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                simMnc = tm.getSimOperator();
                // The SIM operator string is MCC (3 digits) followed by MNC, so "46001" gives
                // "01"; a value of 3 or fewer characters is returned as is.
                if (!TextUtils.isEmpty(simMnc) && simMnc.length() > 3) {
                    simMnc = simMnc.substring(3, simMnc.length());
                }
            }
        } catch (Exception e) {

        }
        return simMnc;
    }

    public String getSimOperatorName2() {
        String provider = "";
        try {

            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            // Needs READ_PHONE_STATE like the other SIM readers; a null operator name becomes ""
            // so callers never get null.
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmpProvider = tm.getSimOperatorName();
                provider = (null == tmpProvider) ? "" : tmpProvider;
            }
        } catch (Exception e) {

        }
        return provider;
    }

    public String getLanguage() {
        String systemlanguage = "";
        try {

            // Returns the bare ISO language code ("en", "fr") except for "zh", where country CN
            // gives "Simplified Chinese" and any other country, including none, gives "Traditional
            // Chinese".
            String country = context.getResources().getConfiguration().locale.getCountry();
            systemlanguage = context.getResources().getConfiguration().locale.getLanguage();

            if (systemlanguage.equals("zh")) {
                if (country.equals("CN")) {
                    systemlanguage = "Simplified Chinese";
                } else {
                    systemlanguage = "Traditional Chinese";
                }
            }
        } catch (Exception e) {
        }
        return systemlanguage;
    }

    /**
     * 获取应用版本名称
     */
    public String getAppVersionName() {
        PackageManager packageManager = context.getPackageManager();
        // 获取应用版本名称
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Can be null when the package declares no version name; `getAppVersionNumber` catches
            // the resulting exception.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取电话类型名称，如GSM、CDMA
     *
     * @return 字符串
     */
    public String getPhoneTypeName() {
        String typeName = "";
        try {
            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Raw values 0–3 follow `TelephonyManager`'s PHONE_TYPE_NONE, GSM, CDMA and SIP
                // constants; any other value leaves "".
                switch (tm.getPhoneType()) {
                    case 0:
                        typeName = "PHONE_TYPE_NONE";
                        break;
                    case 1:
                        typeName = "PHONE_TYPE_GSM";
                        break;
                    case 2:
                        typeName = "PHONE_TYPE_CDMA";
                        break;
                    case 3:
                        typeName = "PHONE_TYPE_SIP";
                        break;

                }
            }
        } catch (Exception e) {

        }
        return typeName;
    }


    public boolean isNetworkAvailable() {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // False when there is no context or no active network; otherwise the active network's
            // `isAvailable` flag.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }


    public String getVoiceMailNumber2() {
        String voicemailnumber = "";
        try {

            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            // Same permission gate as the SIM readers; without it, or on any exception, "" is
            // returned.
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmpvoicemailnumber = tm.getVoiceMailNumber();
                voicemailnumber = (null == tmpvoicemailnumber) ? "" : tmpvoicemailnumber;
            }
        } catch (Exception e) {

        }
        return voicemailnumber;
    }

    /**
     * 获取已经使用的内存空间，单位MB
     *
     * @return 字符串
     */
    public String getUsedMemory() {
        long usedMemory = 0;
        String str = "0 MB";
        try {
            ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(mem);
                // Used RAM is total minus available, floored to MB: 4,294,967,296 − 1,610,612,736
                // bytes gives 2560 MB.
                usedMemory = (mem.totalMem - mem.availMem) / (1024 * 1024);
                str = usedMemory + " MB";
            }
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * 获得Wifi的物理地址
     */
    public final String getWifiMacAddress(Context context) {
        // Returns the placeholder when context or `WifiManager` is missing, but null when reading
        // connection info throws or returns null, or when the MAC itself is null.
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        Context appContext = context.getApplicationContext();
        WifiManager m_wm = (WifiManager) appContext
                .getSystemService(Context.WIFI_SERVICE);

        if (m_wm == null) {
            return "02:00:00:00:00:00";
        }
        WifiInfo m_wInfo = null;
        String m_szWLANMAC = null;
        try {
            m_wInfo = m_wm.getConnectionInfo();
        } catch (Exception e) {
            return m_szWLANMAC;
        }
        if (m_wInfo == null) {
            return m_szWLANMAC;
        }
        m_szWLANMAC = m_wInfo.getMacAddress();

        if (!TextUtils.isEmpty(m_szWLANMAC)) {
            // Upper-cased so it matches the upper-case hex format of `getWlanMacAddress`.
            m_szWLANMAC = m_szWLANMAC.toUpperCase(Locale.ENGLISH);
        }
        return m_szWLANMAC;
    }

    /**
     * Android开发者选项(adb调试、USB调试)是否开启
     */
    public String isAdbEnabled() {
        // The Global ADB key is read through `Settings.Secure`; any positive value means enabled,
        // returned as "1", otherwise "0".
        int enableInt = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0);
        if (enableInt > 0) {
            return "1";
        }
        return "0";
    }

    /**
     * 获取SimMcc
     *
     * @return 字符串
     */
    public String getSimMcc() {
        // Same SIM operator source as `getSimMnc`, keeping the first 3 digits: "46001" gives
        // "460".
        String simMnc = "";//MCC + MNC
        try {
            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                simMnc = tm.getSimOperator();
                if (!TextUtils.isEmpty(simMnc) && simMnc.length() > 3) {
                    simMnc = simMnc.substring(0, 3);
                }
            }
        } catch (Exception e) {
        }
        return simMnc;
    }


    /**
     * Counts occurrences of `c`; `getDeviceId` compares this with the length to reject serials
     * made only of '0' or only of '*'.
     */
    public final int countChar(String deviceSerial, char c) {
        int count = 0;
        for (int i = 0; i < deviceSerial.length(); i++) {
            if (deviceSerial.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取唯一设备号
     * 格式："a" + 模拟器标志"v"(可选) + 前缀 + 下划线(_) + 真实数据
     * 1.“did_”，设备序列号
     * 2.“mac_”，设备MAC地址
     * 3.“aid_”，ANDROID_ID
     * 4.“uuid_”，本地生成的UUID
     * 异常时追加 “euuid_” + UUID
     *
     * @return 唯一设备号
     */
    public String getDeviceId() {
        // Every result starts with "a", then "v" if `isEmulator` is true, then the first usable
        // source: serial ("did_"), MAC ("mac_"), ANDROID_ID ("aid_"), stored UUID ("uuid_"). A
        // real device with MAC "00:1A:2B:3C:4D:5E" gives "amac_00:1A:2B:3C:4D:5E".
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            //判断是否为虚拟设备模拟器
            if (isEmulator()) {
                deviceId.append("v");
            }

            String deviceSerial = getUnknownSerial();
            // The serial is skipped if empty, "NA", or all zeros or all asterisks;
            // `getUnknownSerial` currently returns "NA".
            if (!TextUtils.isEmpty(deviceSerial)
                    && !"NA".equals(deviceSerial)
                    && countChar(deviceSerial, '0') != deviceSerial.length()
                    && countChar(deviceSerial, '*') != deviceSerial.length()) {
                deviceId.append("did").append("_").append(deviceSerial);
                return deviceId.toString();
            }

            //设备mac地址
            String mac = getMacAddress();
            // A usable MAC is exactly 17 characters (six hex pairs plus five colons) and not the
            // placeholder; a null from `getWifiMacAddress` counts as empty.
            if (!TextUtils.isEmpty(mac) && mac.length() == 17
                    && !mac.equals("02:00:00:00:00:00")) {
                deviceId.append("mac").append("_").append(mac);
                return deviceId.toString();
            }


            //安卓androidID
            String androidID = getAndroidId();
            if (!TextUtils.isEmpty(androidID)) {
                deviceId.append("aid").append("_").append(androidID);
                return deviceId.toString();
            }

            //生成uuid存储在sp中
            String uuid = getOrCreateUuid();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("uuid").append("_").append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Appended after whatever was already built, so an emulator failing mid-way gives "av"
            // plus "euuid_" plus the stored UUID.
            deviceId.append("e").append("uuid").append("_").append(getOrCreateUuid());
        }
        // Reached only if every source was empty, giving just "a" or "av".
        return deviceId.toString();
    }


    /**
     * 是否允许模拟位置
     */
    public int isMockLocationEnabled() {
        int i = 0;
        try {
            // Any non-zero value of the mock location setting reports 1; read errors report 0.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0)
                i = 1;
        } catch (Exception ignore) {
        }
        return i;
    }

    /**
     * 电池电量
     */
    public String getBatteryLevel() {
        String batteryLevel = "NA";
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver returns the last sticky battery intent without keeping a
            // registration; a null result throws on the next line and leaves "NA".
            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scaled to percent with integer division: level 150 of scale 200 gives "75%". A scale
            // of 0 throws `ArithmeticException`, caught, leaving "NA".
            batteryLevel = (level * 100 / scale) + "%";
        } catch (Exception ignore) {
        }
        return batteryLevel;
    }

    /**
     * 电池是否充电
     */
    public String isCharging() {
        String isCharging = "NA";
        try {
            //register a null BroadcastReceiver , you will get a sticky intent of same type
            //每当调用 registerReceiver 方法时，它会返回一个 sticky 类型的 intent，该 intent 包含有关电池信息.
            //intent 包含指定 intent 过滤器参数的值。
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // EXTRA_PLUGGED is 0 on battery; any non-zero value reports "true".
            isCharging = plugged != 0 ? "true" : "false";
        } catch (Exception ignore) {
        }
        return isCharging;
    }

    /**
     * 当前网络类型
     */
    public String getNetworkTypeName() {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Not wrapped in a try, so a missing connectivity service throws to the caller; no active
        // or available network gives "NA".
        NetworkInfo info = connManager.getActiveNetworkInfo();
        String networkCountryCode = null;
        if (info != null && info.isAvailable()) {
            networkCountryCode = info.getTypeName();
        }
        if (TextUtils.isEmpty(networkCountryCode)) {
            networkCountryCode = "NA";
        }
        return networkCountryCode;
    }

    /**
     * 获取设备运行时间
     *
     * @return 字符串
     */
    public String getUptime() {
        // 获得设备已经开机的时间
        // SystemClock.elapsedRealtime()  手机开机时间，单位毫秒，包含手机深度睡眠时间
        long ut = SystemClock.elapsedRealtime();
        // 1.计算设备运行时间
        // 获得开机时间，单位小时
        int h = (int) ((ut / 1000) / 60 / 60);

        // 获得去除小时后开机时间，单位分钟
        int m = (int) ((ut - h * 3600 * 1000L) / 60 / 1000);

        // 获得去除小时,分钟后开机时间，单位秒
        int s = (int) (ut - h * 3600 * 1000L - m * 60 * 1000) / 1000;

        // Hours, minutes and seconds since boot including deep sleep; the `1000L` factors keep the
        // subtraction in long arithmetic. For 3,725,000 ms: h = 1, m = 125,000 / 60,000 = 2, s =
        // 5,000 / 1000 = 5, giving "1 h 2 m 5 s".
        return h + " h " + m + " m " + s + " s";
    }

    /**
     * 返回设备是否是模拟器。（模拟器为0，真机为1）
     *
     * @return 是否模拟器的标识
     */
    public int isRealDevice() {
        // Returns 0 if the hardware contains "goldfish", the qemu property contains "1", or the
        // model is exactly "sdk"; any reflection failure falls through and reports 1.
        try {
            // 判断是否有模拟器关键信息
            boolean isGoldfish = getSystemProperty("ro.hardware").contains("goldfish");
            boolean isQemu = getSystemProperty("ro.kernel.qemu").contains("1");
            boolean isSdkModel = getSystemProperty("ro.product.model").equals("sdk");

            if (isQemu || isGoldfish || isSdkModel) {
                return 0;
            }
        } catch (Exception e) {
        }

        return 1;
    }


    /**
     * 获取Gsm基站或Cdma基站位置信息（要用到READ_Phone_State权限）
     * return json字符串 {"cid":...,"lac":...,"sid":...}
     */

    public String getCellLocationJson() {
        String cellLocationJson = "";
        try {
            TelephonyManager telephonyManager;
            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int sid = 0;
                int cid = 0;
                int lac = 0;
                // CDMA fills `cid`, `lac` and `sid` from base station, network and system ids;
                // other phone types are treated as GSM and leave `sid` 0. A null or differently
                // typed location throws, and the catch returns "".
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    //CDMA
                    CdmaCellLocation location = (CdmaCellLocation) telephonyManager.getCellLocation();
                    cid = location.getBaseStationId();
                    lac = location.getNetworkId();
                    sid = location.getSystemId();
                } else {
                    //GSM
                    GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
                    cid = location.getCid();
                    lac = location.getLac();
                }


                // Builds a JSON string such as {"cid":12345,"lac":678,"sid":0}; without
                // READ_PHONE_STATE the result is "".
                JSONObject locationJson = new JSONObject();

                locationJson.put("cid", cid);
                locationJson.put("lac", lac);
                locationJson.put("sid", sid);
                cellLocationJson = locationJson.toString();
            }
        } catch (Exception e) {
        }
        return cellLocationJson;
    }

    /**
     * 获取已使用存储空间
     *
     * @return 字符串
     */
    public String getUsedStorage() {
        long usedStorage = 0;
        String str = "0 MB";
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            if (android.os.Build.VERSION.SDK_INT < 26) {
                // The int block difference is cast to long before multiplying by block size, so
                // large partitions do not overflow int; the result is floored to MB.
                usedStorage = (long) (stat.getBlockCount() - stat.getAvailableBlocks()) * stat.getBlockSize() / (1024 * 1024);
                str = usedStorage + " MB";
            } else {
                // From API 26 byte counts come directly from `StatFs`; any failure leaves "0 MB".
                usedStorage = (stat.getTotalBytes() - stat.getAvailableBytes()) / (1024 * 1024);
                str = usedStorage + " MB";
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 获取国家
     *
     * @return 字符串
     */

    public String getCountryIso() {
        String countryIso = "";
        try {

            PackageManager pm = context.getPackageManager();
            String permission = "android.permission.READ_PHONE_STATE";
            // Same source as `getNetworkCountryCode`, but gated on READ_PHONE_STATE and falling
            // back to "" instead of "NA".
            int res = pm.checkPermission(permission, context.getPackageName());
            if (res != PackageManager.PERMISSION_GRANTED) {
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmpProvider = tm.getNetworkCountryIso();
                countryIso = (null == tmpProvider) ? "" : tmpProvider;
            }
        } catch (Exception e) {

        }
        return countryIso;
    }

    /**
     * 设备序列号
     *
     * @return 固定为 "NA"
     */

    public String getUnknownSerial() {
        // `getDeviceId` tests for this exact value and skips the serial branch when it sees it.
        return "NA";
    }


    /**
     * 获取ANDROID_ID
     *
     * @return 字符串
     */
    public String getAndroidId() {
        // May be null or empty; `getDeviceId` then moves on to the stored UUID.
        String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }


    public String getOrCreateUuid() {
        // Mode 0 is private to this app. The UUID is created once and reused on later calls until
        // the app's data is cleared, making it the last stable fallback for `getDeviceId`.
        SharedPreferences sharedPreferences = context.getSharedPreferences("DFPK_sysCacheMap",
                0);
        if (sharedPreferences == null) {
            return null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return null;
        }
        final String KEY_uUid = "uuid";
        String uUid = sharedPreferences.getString(KEY_uUid, "");
        if (TextUtils.isEmpty(uUid)) {
            uUid = UUID.randomUUID().toString();
            // `apply` writes to disk asynchronously; the value is already in the in-memory
            // preferences, so an immediate second call returns the same UUID.
            editor.putString(KEY_uUid, uUid).apply();
        }
        return uUid;
    }

    public String getOsArch() {
        // JVM architecture property such as "aarch64"; an empty or missing value becomes "NA".
        String osArch = System.getProperty("os.arch");
        if (TextUtils.isEmpty(osArch)) {
            osArch = "NA";
        }
        return osArch;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取App版本号
     *
     * @return 整型
     */
    public int getAppVersionCode() {
        try {
            // Reads the integer version code of this app's own package; any failure gives 0, which
            // `getAppVersionNumber` then returns as its fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
