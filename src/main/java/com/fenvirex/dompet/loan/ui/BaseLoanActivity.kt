package com.fenvirex.dompet.loan.ui

import android.app.Activity
import app.listener.CancelableCallback
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.dialog.ConfirmDialog
import com.lorririx.framworklib.base.BaseActivityFramework
import k4.UpdateManager

/**
 * Base of the loan application steps (basic info, bank account). Back asks through the retain
 * dialog before leaving while isReturnDialogEnabled() is true.
 */
abstract class BaseLoanActivity : BaseActivityFramework() {

    /** Whether back asks before leaving the page; off unless a step turns it on. */
    open fun isReturnDialogEnabled(): Boolean = false

    /**
     * Offers the update the server announced (the version stored by the upgrade check) when it is
     * newer than this build.
     */
    fun checkAppUpdate(activity: Activity) {
        val version = UserSession.getUpdateVersion() ?: return
        val newCode = version.newVersionCode?.toLongOrNull() ?: return
        val currentCode = try {
            @Suppress("DEPRECATION")
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode.toLong()
        } catch (e: Exception) {
            return
        }
        if (newCode > currentCode) {
            UpdateManager(activity).checkUpdate(version)
        }
    }

    override fun onBackPressed() {
        if (isReturnDialogEnabled()) {
            showRetainDialog(this)
        } else {
            super.onBackPressed()
        }
    }
}

/**
 * The retain dialog of the application steps (dialog_retain): "Leave" closes [activity],
 * "Continue" keeps it.
 */
fun showRetainDialog(activity: Activity) {
    val dialog = ConfirmDialog(activity)
    dialog.setListener(object : CancelableCallback {
        override fun onResult(result: Any?) {
            dialog.dismiss()
            activity.finish()
        }

        override fun cancel() {
            dialog.dismiss()
        }
    })
    dialog.show()
}
