/*
 * Central helper for runtime permissions: it holds the permission lists, checks grant state
 * through PermissionChecker against the application instance, and launches requests through
 * RxPermissions. requestPermissions skips names that are already granted, then feeds the results
 * for the rest as one batch into PermissionResultObserver. That observer calls the given
 * PermissionListener, may show one of the two dialogs defined here, and writes the shared
 * requesting flag.
 */
package app.permission

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prefs.AppConfigCache
import com.lanvaza.vn.commonres.R
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.utils.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import permission.PermissionChecker

object PermissionManager {
    const val TAG = "PermissionManager"

    /**
     * Set true when a request subscribes and false when it completes; an error leaves it
     * unchanged.
     */
    var requesting = false
    val readCalendarPermissions = arrayListOf(Manifest.permission.READ_CALENDAR)
    val writeCalendarPermissions = arrayListOf(Manifest.permission.WRITE_CALENDAR)

    val coarseLocationPermissions = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    val cameraPermissions = arrayListOf(Manifest.permission.CAMERA)
    val locationPermissions = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION)
    val bluetoothPermissions = arrayListOf(Manifest.permission.BLUETOOTH)

    val notificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else ""

    /**
     * On API 33 and later this adds the connect and scan permissions, so the list holds three
     * names there and one on older versions.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bluetoothPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            bluetoothPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }
    }

    /**
     * A check result other than 0 counts as not granted; input order is kept, and a name listed
     * twice is returned twice.
     */
    fun filterNotGranted(permissions: List<String>): List<String> {
        val needRequest = arrayListOf<String>()
        permissions.forEach {
            if (PermissionChecker.checkPermission(BaseApplicationFramework.getInstance(),
                    it
                ) != 0
            ) {
                needRequest.add(it)
            }
        }
        return needRequest
    }

    fun isPermissionGranted(permission: String): Boolean {
        return PermissionChecker.checkPermission(BaseApplicationFramework.getInstance(), permission) == 0
    }

    /**
     * Opens the notification settings page and passes the package under several extra keys; if
     * that launch throws, it opens the app's details page instead.
     */
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * Compares the count of granted names with the list size, so an empty list yields true.
     */
    fun areAllGranted(permissions: List<String>): Boolean {
        val grantedPermissions = arrayListOf<String>()

        permissions.forEach {
            if (isPermissionGranted(it)) {
                grantedPermissions.add(it)
            }
        }

        return grantedPermissions.size == permissions.size
    }

    fun requestPermissions(context: Any, permissionListener: PermissionListener, strong : Boolean,permissions : List<String>) {
        val needRequest = filterNotGranted(permissions)
        // With nothing left to ask, onGranted runs at once on the calling thread and no observer
        // is created, so requesting stays unchanged.
        if (needRequest.isEmpty()) {
            Logger.infoWithTag(TAG, "needRequest permissions is empty and onRequestPermissionSuccess")
            permissionListener.onGranted()
            return
        }

        Logger.infoWithTag(TAG, "needRequest permissions $needRequest")

        // The context must be a FragmentActivity or a Fragment; any other type fails the cast.
        val rxPermissions = if(context is FragmentActivity) RxPermissions(context) else RxPermissions(context as Fragment)
        // requestEach emits one result per name, and buffer sized to the name count gathers them
        // into one list; for example, two missing names give a single onNext with two entries.
        rxPermissions.requestEach(*needRequest.toTypedArray())
            .buffer(needRequest.size)
            .subscribe(PermissionResultObserver(permissionListener,strong,context))
    }

    /**
     * The dialog is shown only while the stored count is below the configured limit, and the count
     * is raised before showing. Example: a limit of 3 and a stored 2 shows the dialog and stores
     * 3, and the next call returns early. A missing config or a non-numeric value leaves the limit
     * at 0.
     */
    fun showMissingNotifyDialog(activity: FragmentActivity) {
        var configShowNum = 0
        var localShowNum = AppConfigCache.sendingNotificationsNumber

        AppConfigCache.appConfig?.let {
            try {
                configShowNum = Integer.parseInt(it.SENDING_NOTIFICATIONS_NUMBER)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        if (localShowNum >= configShowNum) {
            Logger.warnWithTag(TAG,"not showMissingNotifyDialog configShowNum=$configShowNum today localShowNum=$localShowNum")
            return
        }
        localShowNum += 1
        AppConfigCache.sendingNotificationsNumber = localShowNum

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.notification_dialog_title))
        builder.setMessage(activity.getString(R.string.notification_dialog_content))
        builder.setNegativeButton(activity.getString(R.string.permission_failed_cancle)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(activity.getString(R.string.permission_failed_confirm)) { dialog, _ ->
            dialog.dismiss()
            openNotificationSettings(activity)
        }
        builder.setCancelable(false)

        val dialog = builder.create()
        if (dialog?.isShowing == false && !activity.isFinishing) {
            dialog?.show()
        }
    }


    /**
     * Cancel finishes the activity and confirm opens the app's details settings;
     * setCancelable(false) stops back presses from closing the dialog.
     */
    fun showPermissionFailedDialog(activity: FragmentActivity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.permission_failed_title))
        builder.setMessage(activity.getString(R.string.permission_failed_message))
        builder.setNegativeButton(activity.getString(R.string.permission_failed_cancle)) { dialog, _ ->
            dialog.dismiss()
            activity.finish()
        }
        builder.setPositiveButton(activity.getString(R.string.permission_failed_confirm)) { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }
        builder.setCancelable(false)

        val dialog = builder.create()
        if (dialog?.isShowing == false && !activity.isFinishing) {
            dialog?.show()
        }
    }
}
