/*
 * A started or bound Android service that fetches an update APK over HTTP into a fixed local path
 * and reports progress and outcome to one registered callback. startDownload reads the update info
 * from the intent. On a background thread it either reuses an existing file whose MD5 already
 * matches, or downloads with OkHttp, writes the body through saveResponseBody and checks the MD5
 * again. The worker thread never calls the callback itself; it posts messages to the handler, what
 * 1 for a percentage and what 2 for completion. Completion clears the downloading flag and stops
 * the service, and in silent mode a verified file is also handed to the installer.
 */
package com.lorririx.commonui.update;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.lanvaza.vn.commonres.CommonStringRes;
import com.lanvaza.vn.commonres.model.UpdateVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import k4.AppLinkHelper;
import k4.UpdateCallback;
import k4.UpdateStorage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadService extends Service {
    public String TAG = "DownloadService";
    public UpdateCallback listener;
    /**
     * Set before the worker starts and cleared only by the completion message, so repeated start
     * or bind calls during a download do not start a second worker.
     */
    public boolean downloading;
    public File file;
    public UpdateVersion updateVersion;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * service, the main thread, and listener callbacks run there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Progress message: obj is a Float percentage from 0 to 100 produced by
                // saveResponseBody.
                case 1:
                    if (listener != null) {
                        listener.onProgress((Float) msg.obj);
                    }
                    break;
                // Completion message: obj is either the marker "download_success" or an error
                // text. Success passes the file with a localized success text; failure passes a
                // null file with the text as the message.
                case 2:
                    if (listener != null) {
                        if ("download_success".equals(msg.obj)) {
                            listener.onComplete(file, getString(CommonStringRes.commonLib_download_success));
                        } else {
                            listener.onComplete(null, (String) msg.obj);
                        }
                    }
                    // Install here only on success in silent mode. The mode check is
                    // case-sensitive, unlike the ones in UpdateDialog.
                    if (updateVersion != null && "silent".equals(updateVersion.getUpdateMode()) && "download_success".equals(msg.obj)) {
                        AppLinkHelper.installApk(DownloadService.this, file);
                    }
                    downloading = false;
                    stopSelf();
                    break;
            }
            return true;
        }
    });

    /**
     * file and updateVersion are reassigned on every call, but a new worker thread starts only
     * when no download is running.
     */
    public final void startDownload(Intent intent) {
        file = new File(UpdateStorage.getApkPath(this));
        updateVersion = UpdateVersion.fromJsonStr(intent.getStringExtra("extra_update_info"));
        if (!downloading) {
            downloading = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        // A file already at the path with the expected MD5 counts as downloaded,
                        // so the network is skipped.
                        String fileLocRealMd5 = AppLinkHelper.computeMd5(file);
                        if (!TextUtils.isEmpty(fileLocRealMd5) && (fileLocRealMd5.equals(updateVersion.getMd5()))) {
                            handler.sendMessage(Message.obtain(handler, 2, "download_success"));
                            return;
                        }
                        if (TextUtils.isEmpty(updateVersion.getDownloadUrl())) {
                            handler.sendMessage(Message.obtain(handler, 2, getString(CommonStringRes.commonLib_empty_link)));
                            return;
                        }
                        // Makes sure the target exists as a file before the body is written into
                        // it.
                        if (!file.exists() || !file.isFile()) {
                            file.createNewFile();
                        }
                        String url = updateVersion.getDownloadUrl().trim();
                        OkHttpClient httpClient = new OkHttpClient();
                        Request request = new Request.Builder().url(url).build();
                        // execute() blocks, which is why all of this runs on the worker thread.
                        Response response = httpClient.newCall(request).execute();
                        ResponseBody responseBody = response.body();
                        boolean writeSuccess = saveResponseBody(responseBody);
                        String md5 = updateVersion.getMd5();
                        // Success needs a completed write and a case-insensitive MD5 match; a null
                        // expected MD5 always ends in the failure message.
                        if (writeSuccess && md5 != null && md5.equalsIgnoreCase(AppLinkHelper.computeMd5(file))) {
                            handler.sendMessage(Message.obtain(handler, 2, "download_success"));
                        } else {
                            handler.sendMessage(Message.obtain(handler, 2, getString(CommonStringRes.commonLib_download_failed)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendMessage(Message.obtain(handler, 2, getString(CommonStringRes.commonLib_download_failed) + ":" + e.getMessage()));
                    }
                }
            }.start();
        }
    }

    /**
     * Binding alone starts the download, which is how UpdateDialog triggers it through
     * bindService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        startDownload(intent);
        return new DownloadBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDownload(intent);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Copies the body into file in 4096-byte chunks and posts a percentage after each chunk.
     * Example: with contentLength 10000, the first full chunk gives 4096 * 100 / 10000 = 40.96.
     * When the length is unknown (-1) or 0, no progress is posted. Returns true on a full copy and
     * throws IOException otherwise.
     */
    public final boolean saveResponseBody(ResponseBody body) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] bs = new byte[4096];
            int len;
            long tempSize = 0;
            long totalSize = body.contentLength();
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            do {
                len = inputStream.read(bs);
                if (len == -1) {
                    break;
                }
                outputStream.write(bs, 0, len);
                tempSize += len;
                if (totalSize > 0) {
                    handler.sendMessage(Message.obtain(handler, 1, tempSize * 100.0F / totalSize));
                }
            } while (true);
            outputStream.flush();
            inputStream.close();
            outputStream.close();
            return true;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Handed to bound clients so they can reach the service instance and call setListener.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and while it is null progress
     * and completion messages are dropped.
     */
    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }
}
