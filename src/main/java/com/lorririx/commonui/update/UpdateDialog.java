/*
 * A dialog that shows an available update and drives its download and install. onCreate dismisses
 * unless the update is flagged "YES" and not ignored. In silent mode with silent install possible,
 * it starts DownloadService and dismisses. Otherwise it fills the views from UpdateVersion and, if
 * an APK already sits at the storage path, checks its MD5 on a background thread before revealing
 * the content. The update button opens Google Play, re-shows progress, installs a verified file,
 * or binds DownloadService, whose callback drives the progress dialog and installs on success. The
 * downloading and downloaded flags are shared by the click listener, the service callback and the
 * checker thread, and "force" mode hides the ignore option and routes back presses to
 * ActivityHolder.BackPressHandler.
 */
package com.lorririx.commonui.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatDialog;
import core.ActivityHolder;
import com.lanvaza.vn.commonres.utils.ToastUtils;
import uires.IdRes;
import res.LayoutResources;
import uires.StyleResources;
import uires.UpdateStringRes;
import com.lanvaza.vn.commonres.model.UpdateVersion;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.PreferenceHelper;
import java.io.File;
import k4.AppLinkHelper;
import k4.UpdateCallback;
import k4.UpdateStorage;

public class UpdateDialog extends AppCompatDialog {
    public String TAG = "UpdateInfoActivity";

    public TextView latestVersionView;
    public TextView downloadStateView;
    public TextView updateDateView;
    public TextView updateLogView;
    public Button updateButton;
    public Button laterButton;
    public CheckBox ignoreCheckBox;
    public ViewGroup scrollContainer;
    public UpdateVersion updateVersion;
    public File apkFile;
    public ProgressDialog progressDialog;
    /**
     * True from the first download tap until the service reports completion.
     */
    public boolean downloading;
    /**
     * Set once the file is verified, either by checkDownloadedFile or by a successful service
     * download, and it makes the update button install directly.
     */
    public boolean downloaded;

    public UpdateDialog(Context context, UpdateVersion updateVersion) {
        super(context, StyleResources.AppUpdateDialog);
        this.updateVersion = updateVersion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dialog_update_info);
        // Same path DownloadService writes to, so the checker, the service and installApk all work
        // on one file.
        apkFile = new File(UpdateStorage.getApkPath(getContext()));
        scrollContainer = findViewById(IdRes.sv_container);
        // Kept hidden until the mode-specific buttons are set, either below or after
        // checkDownloadedFile finishes.
        scrollContainer.setVisibility(View.GONE);
        latestVersionView = findViewById(IdRes.tv_latest_version);
        downloadStateView = findViewById(IdRes.tv_download_state);
        updateDateView = findViewById(IdRes.tv_update_date);
        updateLogView = findViewById(IdRes.tv_update_log);
        updateButton = findViewById(IdRes.btn_update);
        laterButton = findViewById(IdRes.btn_update_later);
        ignoreCheckBox = findViewById(IdRes.cb_ignore);
        // A null update or an update value other than "YES" (case-insensitive) closes the dialog
        // at once.
        if (updateVersion == null || !"YES".equalsIgnoreCase(updateVersion.getUpdate())) {
            dismiss();
            return;
        }
        // Versions land in this ignore list through the later button with the checkbox ticked.
        if (PreferenceHelper.isVersionIgnored(getContext(), updateVersion.getNewVersionCode())) {
            Logger.debugWithTag("UpdateManager", "update version ignored!code:" + updateVersion.getNewVersionCode() + " name:" + updateVersion.getNewVersionName());
            dismiss();
            return;
        }
        // Uses startService rather than bindService, so no listener is attached and the service
        // installs the file on its own.
        if ("silent".equalsIgnoreCase(updateVersion.getUpdateMode()) && AppLinkHelper.canInstallSilently(getContext())) {
            Intent intent = new Intent(getContext(), DownloadService.class);
            intent.putExtra("extra_update_info", updateVersion.toJsonStr());
            getContext().startService(intent);
            dismiss();
            return;
        }
        // Forced updates cannot be ignored, and without a version code there is nothing to record.
        if ("force".equalsIgnoreCase(updateVersion.getUpdateMode()) || TextUtils.isEmpty(updateVersion.getNewVersionCode())) {
            ignoreCheckBox.setVisibility(View.GONE);
        }
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version is recorded as ignored only when the box is ticked and a code
                // exists.
                if (ignoreCheckBox.isChecked() && !TextUtils.isEmpty(updateVersion.getNewVersionCode())) {
                    PreferenceHelper.addIgnoredVersion(getContext(), updateVersion.getNewVersionCode());
                }
                dismiss();
            }
        });
        // Example: name "2.1" and size "12MB" give the new-version prefix followed by "2.1(12MB)".
        // The size is shown only when a name is present.
        String latestVerStr = "";
        if (!TextUtils.isEmpty(updateVersion.getNewVersionName())) {
            latestVerStr = getContext().getString(UpdateStringRes.commonLib_new_version) + updateVersion.getNewVersionName();
            if (!TextUtils.isEmpty(updateVersion.getSize())) {
                latestVerStr += "(" + updateVersion.getSize() + ")";
            }
        }

        if (TextUtils.isEmpty(latestVerStr)) {
            latestVersionView.setVisibility(View.GONE);
        } else {
            latestVersionView.setText(latestVerStr);
        }
        downloadStateView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(updateVersion.getUpdateDate())) {
            updateDateView.setVisibility(View.GONE);
        } else {
            updateDateView.setText(getContext().getString(UpdateStringRes.commonLib_update_date) + updateVersion.getUpdateDate());
        }
        updateLogView.setText(updateVersion.getUpdateLog());
        // An existing file is verified off the main thread, so the content stays hidden until that
        // check finishes.
        if (apkFile.exists()) {
            checkDownloadedFile();
        } else {
            // Only "normal" mode shows the later button here; other modes leave it as the layout
            // sets it.
            if ("normal".equalsIgnoreCase(updateVersion.getUpdateMode())) {
                laterButton.setVisibility(View.VISIBLE);
            }
            scrollContainer.setVisibility(View.VISIBLE);
            updateButton.requestFocus();
        }
        updateButton.setOnClickListener(updateClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && "force".equalsIgnoreCase(updateVersion.getUpdateMode())) {
            ActivityHolder.BackPressHandler.handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hashes apkFile on a new thread and compares it, case-sensitively, with the expected MD5. A
     * match sets downloaded and adds the downloaded label. Both branches post their view changes
     * through scrollContainer.post so they run on the UI thread.
     */
    public final void checkDownloadedFile() {
        new Thread() {
            @Override
            public void run() {
                String fileLocRealMd5 = AppLinkHelper.computeMd5(apkFile);
                if (!TextUtils.isEmpty(fileLocRealMd5) && fileLocRealMd5.equals(updateVersion.getMd5())) {
                    downloaded = true;
                    scrollContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadStateView.setText(getContext().getString(UpdateStringRes.commonLib_update_file_downloaded));
                            downloadStateView.setVisibility(View.VISIBLE);
                            if ("normal".equalsIgnoreCase(updateVersion.getUpdateMode())) {
                                laterButton.setVisibility(View.VISIBLE);
                            }
                            scrollContainer.setVisibility(View.VISIBLE);
                            updateButton.requestFocus();
                        }
                    });

                } else {
                    scrollContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("normal".equalsIgnoreCase(updateVersion.getUpdateMode())) {
                                laterButton.setVisibility(View.VISIBLE);
                            }
                            scrollContainer.setVisibility(View.VISIBLE);
                            updateButton.requestFocus();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Checked in order: a Google Play update, a download already running (only re-show progress),
     * a verified file (install), and otherwise a new download.
     */
    public View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (updateVersion.isUpdateFromGooglePlay()) {
                AppLinkHelper.openGooglePlay(getContext(), updateVersion.getPackageName(), updateVersion.getDownloadUrl(), null, null);
            } else {
                if (downloading) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                } else if (downloaded) {
                    installApk();
                } else {
                    // Set before binding so further taps only re-show the progress dialog.
                    downloading = true;
                    if (progressDialog == null) {
                        // Created once and reused for later downloads; back handling is blocked
                        // while downloading is true.
                        progressDialog = new ProgressDialog(getContext()) {
                            @Override
                            public void onBackPressed() {
                                if (!downloading) {
                                    super.onBackPressed();
                                }
                            }

                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent event) {
                                if (downloading && keyCode == KeyEvent.KEYCODE_BACK) {
                                    return false;
                                } else {
                                    return super.onKeyDown(keyCode, event);
                                }
                            }
                        };
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // Max 100 matches the service's percentage; the callback truncates it, so
                        // 40.96 shows as 40.
                        progressDialog.setMax(100);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog.setProgress(0);
                    progressDialog.show();
                    Intent intent = new Intent(getContext(), DownloadService.class);
                    intent.putExtra("extra_update_info", updateVersion.toJsonStr());
                    // BIND_AUTO_CREATE creates the service if needed, and its onBind starts the
                    // download with the JSON passed under the same extra key the service reads.
                    getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                }
            }
        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).getService().setListener(new UpdateCallback() {
                @Override
                public void onProgress(float progress) {
                    if (progressDialog != null) {
                        progressDialog.setProgress((int) progress);
                    }
                }

                @Override
                public void onComplete(File file, String errorMsg) {
                    // Unbinds first; the service then stops itself after this callback returns.
                    getContext().unbindService(serviceConnection);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The service sends a message on success as well, so a toast appears in both
                    // cases; a non-null file marks success and triggers installation.
                    if (errorMsg != null) {
                        ToastUtils.show(Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT));
                    }
                    if (file != null) {
                        downloaded = true;
                        installApk();
                    }
                    downloading = false;
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onBackPressed() {
        // In force mode the dialog is never dismissed by back; the press is delegated instead.
        if ("force".equalsIgnoreCase(updateVersion.getUpdateMode())) {
            ActivityHolder.BackPressHandler.handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    //when no install permission acquired,open system settings,and handle activityResult with requestCode==1 info
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dialog has no onActivityResult callback, so the owning activity must forward its result
        // here. Request code 1 matches the settings screen opened in installApk.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            installApk();
        }
    }

    /**
     * From Android O, without permission to install packages and with an owner activity, it opens
     * the unknown-sources settings for result instead of installing. Otherwise it installs apkFile
     * and dismisses, except in force mode where the dialog stays open.
     */
    public final void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls() && getOwnerActivity() != null) {
            ToastUtils.show(Toast.makeText(getContext(), "Please enable install in Settings", Toast.LENGTH_LONG));
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            getOwnerActivity().startActivityForResult(intent, 1);
        } else {
            AppLinkHelper.installApk(getContext(), apkFile);
            if (!"force".equalsIgnoreCase(updateVersion.getUpdateMode())) {
                dismiss();
            }
        }
    }
}
