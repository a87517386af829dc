package com.fenvirex.dompet.loan.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionGate
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * Base of the home host (CreditActivity): the permissions the loan needs (location, calendar,
 * camera) are asked for when the home opens; isPermissionsGranted says whether all are held.
 */
abstract class BaseMainActivity : BaseActivityFramework() {

    /** Asks for the missing permissions once; the home goes on whatever the answer. */
    fun askPermissions() {
        if (isPermissionsGranted()) return
        PermissionGate.requestIfMissing(APP_PERMISSIONS, this) {}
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
