package k4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lanvaza.vn.commonres.model.UpgradeVerInfo;
import com.lanvaza.vn.commonres.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Opens links and stores outside the app, and installs a downloaded update APK.
 */
public class AppLinkHelper {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * Opens a link with whatever app handles it (usually the browser). Returns false when the link
     * is empty or nothing can open it.
     */
    public static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error("AppLinkHelper open failed: " + url);
            return false;
        }
    }

    /**
     * Sends the user to this app's store page for an upgrade; {@code onFailure} runs when no store
     * or browser can be opened.
     */
    public static void open(Context context, UpgradeVerInfo info, Runnable onFailure) {
        openGooglePlay(context, context == null ? null : context.getPackageName(), null, null, onFailure);
    }

    public static void openLink(Context context, String packageName, String url, String referrer, Runnable onFailure) {
        openGooglePlay(context, packageName, url, referrer, onFailure);
    }

    /**
     * Opens a store page: the Play Store app at {@code packageName} (with {@code referrer} as the
     * install referrer when given), else {@code url} (a Play link opens in the Play Store app when
     * installed, any other link in the browser). {@code onFailure} runs when neither can be opened.
     */
    public static void openGooglePlay(Context context, String packageName, String url, String referrer, Runnable onFailure) {
        if (context != null) {
            if (!TextUtils.isEmpty(packageName)) {
                String market = "market://details?id=" + packageName
                        + (TextUtils.isEmpty(referrer) ? "" : "&referrer=" + Uri.encode(referrer));
                if (startInPlayStore(context, Uri.parse(market))) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    url = "https://play.google.com/store/apps/details?id=" + packageName;
                }
            }
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url.trim());
                if (("play.google.com".equals(uri.getHost()) && startInPlayStore(context, uri)) || open(context, url)) {
                    return;
                }
            }
        }
        if (onFailure != null) {
            onFailure.run();
        }
    }

    private static boolean startInPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PLAY_STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the system installer for a downloaded APK. From Android 7 the file is shared through
     * the app's FileProvider (authority "<package>.fileprovider", which the manifest declares).
     */
    public static void installApk(Context context, File apk) {
        if (context == null || apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("AppLinkHelper installApk failed: " + e.getMessage());
        }
    }

    /**
     * Lower-case hex MD5 of a file, or null when it cannot be read.
     */
    public static String computeMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error("AppLinkHelper computeMd5 failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * A "silent" update is downloaded without asking only over an unmetered network (Wi-Fi).
     */
    public static boolean canDownloadSilently(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetworkInfo() != null
                && manager.getActiveNetworkInfo().isConnected() && !manager.isActiveNetworkMetered();
    }

    /**
     * The same rule as canDownloadSilently: a silent update is fetched in the background instead
     * of showing the update dialog.
     */
    public static boolean canInstallSilently(Context context) {
        return canDownloadSilently(context);
    }
}
