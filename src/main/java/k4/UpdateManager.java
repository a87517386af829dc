/*
 * Shows an app update to the user, either by starting a background download service or by opening
 * a non-cancelable update dialog. checkUpdate marks the version as an update for this package,
 * dismisses any earlier dialog, sets the shared UpdateStorage file name from the MD5, and skips
 * versions the user has chosen to ignore. The dialog field keeps the latest dialog so a later call
 * can dismiss it.
 */
package k4;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvaza.vn.commonres.model.UpdateVersion;
import com.lanvaza.vn.commonres.utils.PreferenceHelper;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lorririx.commonui.update.DownloadService;
import com.lorririx.commonui.update.UpdateDialog;

import core.ActivityHolder;

public class UpdateManager {

    public UpdateDialog dialog;

    public Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public UpdateDialog getDialog() {
        return dialog;
    }

    public void checkUpdate(final UpdateVersion version) {
        // Because the flag is forced to YES, the update branch below is always entered.
        version.setUpdate("YES");
        version.setPackageName(context.getPackageName());
        // The context must be an Activity, because both the dialog and the service start need one.
        Activity activity = (Activity) context;
        if (activity == null) {
            return;
        }

        if (dialog != null)
            dialog.dismiss();

        if (!TextUtils.isEmpty(version.getMd5())) {
            // For example, an MD5 of abc123 gives abc123.apk. With an empty MD5, the earlier
            // shared name stays.
            UpdateStorage.fileName = version.getMd5() + ".apk";
        }

        //  判断是否需要更新
        if ("YES".equalsIgnoreCase(version.getUpdate())) {
            //  判断版本是否被屏蔽
            if (PreferenceHelper.isVersionIgnored(activity, "" + version.getNewVersionCode())) {
                Logger.debugWithTag("UpdateManager","update version ignored!code:"+version.getNewVersionCode()+" name:"+version.getNewVersionName());
                return;
            }

            //  静默下载
            if ("silent".equalsIgnoreCase(version.getUpdateMode()) && AppLinkHelper.canDownloadSilently(activity)) {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.putExtra("extra_update_info", version.toJsonStr());
                activity.startService(intent);
            } else {
                //  弹出下载窗口
                dialog = new UpdateDialog(activity, version);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancel handling is passed to ActivityHolder's back-press handler.
                        ActivityHolder.BackPressHandler.handleCancel();
                    }
                });
                dialog.show();
            }
        }
    }
}
