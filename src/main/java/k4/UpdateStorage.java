package k4;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the self-update APK is downloaded.
 */
public class UpdateStorage {

    /**
     * Name of the APK file; UpdateManager sets it to "<md5>.apk" for each new version.
     */
    public static String fileName = "update.apk";

    /**
     * The app's external Downloads folder (no permission needed), or its cache folder when no
     * external storage is mounted; the folder is created if missing.
     */
    public static String getApkPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
