/*
 * Receives download progress, then the finished file and its MD5.
 */
package k4;

import java.io.File;

public interface UpdateCallback {
    void onProgress(float progress);

    void onComplete(File path, String md5);
}
