/*
 * Receives the buffered results of one RxPermissions request and turns them into
 * PermissionListener callbacks. Each refused name goes into a denied group or a never-ask-again
 * group. The listener gets onDenied first, then onNeverAskAgain, and onGranted only when both
 * groups are empty, so one batch can trigger both rejection callbacks. It also sets
 * PermissionManager.requesting on subscribe and clears it on completion.
 */
package app.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvaza.vn.commonres.utils.Logger
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PermissionResultObserver(private val listener: PermissionListener,private val strong : Boolean,private val context: Any) : Observer<List<Permission>> {
    override fun onSubscribe(d: Disposable) {
        PermissionManager.requesting = true
        Logger.infoWithTag(
            PermissionManager.TAG,
            "onSubscribe - isPermissionsRequesting: ${PermissionManager.requesting}"
        )
    }

    /**
     * Example: results with A granted, B refused with a rationale and C refused without one give
     * onDenied with B, then onNeverAskAgain with C, and no onGranted.
     */
    private fun handlePermissions(permissions: List<Permission>) {
        Logger.infoWithTag(
            PermissionManager.TAG,
            "onNext - permissions.size = ${permissions.size}"
        )

        val needRequest = arrayListOf<String>()
        val deniedPermissions = arrayListOf<String>()
        // Denied without a rationale to show means "never ask again" was checked
        permissions.forEach {
            if (!it.granted) {
                if (it.shouldShowRequestPermissionRationale) {
                    deniedPermissions.add(it.name)
                } else {
                    needRequest.add(it.name)
                }
            }
        }


        if (deniedPermissions.size > 0) {
            Logger.infoWithTag(PermissionManager.TAG, "Request permissions failure")
            listener.onDenied(deniedPermissions)
        }

        if (needRequest.size > 0) {
            Logger.infoWithTag(
                PermissionManager.TAG,
                "Request permissions failure with ask never again"
            )
            listener.onNeverAskAgain(needRequest)

            // Strong requests show the settings-or-finish dialog on any permanent refusal; a
            // Fragment with no attached activity shows nothing.
            if(strong) {
                when(context) {
                    is FragmentActivity -> PermissionManager.showPermissionFailedDialog(context)
                    is Fragment -> context.activity?.let {
                        PermissionManager.showPermissionFailedDialog(it)
                    }
                }
            } else {
                // Non-strong requests show a dialog only when the notification permission is among
                // the permanently refused names, and then only within the counter limit of
                // showMissingNotifyDialog.
                if (needRequest.contains(PermissionManager.notificationPermission)) {
                    when (context) {
                        is FragmentActivity -> PermissionManager.showMissingNotifyDialog(context)
                        is Fragment -> context.activity?.let {
                            PermissionManager.showMissingNotifyDialog(it)
                        }
                    }
                }
            }
        }

        if (deniedPermissions.size == 0 && needRequest.size == 0) {
            Logger.infoWithTag(PermissionManager.TAG, "Request permissions success")
            listener.onGranted()
        }
    }

    override fun onComplete() {
        PermissionManager.requesting = false
        Logger.infoWithTag(
            PermissionManager.TAG,
            "onComplete - isPermissionsRequesting: ${PermissionManager.requesting}"
        )
    }

    /**
     * Errors are only logged: requesting is not reset and the listener receives no callback.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Logger.infoWithTag(PermissionManager.TAG, "onError - e.message: ${e.message}")
    }

    override fun onNext(permissions: List<Permission>) {
        handlePermissions(permissions)
    }
}
