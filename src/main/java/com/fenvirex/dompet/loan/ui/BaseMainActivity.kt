package com.fenvirex.dompet.loan.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionGate
import app.prefs.AppConfigCache
import com.fenvirex.dompet.common.upgrade.UpgradeDialog
import com.fenvirex.dompet.ui.dialog.PermissionDialogFragment
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import java.util.concurrent.TimeUnit

/**
 * Base of the home host (CreditActivity): when the home opens it offers a newer release the server
 * publishes (UpgradeDialog), and the permissions the loan needs (location, calendar, camera) are
 * explained and asked for; isPermissionsGranted says whether all are held.
 */
abstract class BaseMainActivity : BaseActivityFramework() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = ViewModelProvider(this).get(AppConfigViewModel::class.java)
        // Ignoring an optional release tells the server not to offer it to this device again; a
        // forced one can't be dismissed.
        config.upgradeEvent.observe(this) {
            UpgradeDialog(this).apply { setDismissable("force" != it.updateMode) }.showSelf(it) { config.reportDeviceVersion() }
        }
        config.checkAppUpgrade()
    }

    /**
     * While permissions are missing, shows PermissionDialogFragment at most once a day
     * (AppConfigCache.permissionDialog keeps the day it was shown) and asks for them when it
     * closes; the home goes on whatever the answer.
     */
    fun askPermissions() {
        if (isPermissionsGranted()) return
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()).toInt()
        if (AppConfigCache.permissionDialog == today) return
        val dialog = PermissionDialogFragment.newInstance {
            PermissionGate.requestIfMissing(APP_PERMISSIONS, this) {}
        }
        if (dialog.showSafely(supportFragmentManager, "PermissionDialog")) AppConfigCache.permissionDialog = today
    }

    fun isPermissionsGranted(): Boolean = APP_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /** What GetPermissionActivity explains: coarse location, calendar, camera. */
        val APP_PERMISSIONS: List<String> = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.CAMERA
        )
    }
}
