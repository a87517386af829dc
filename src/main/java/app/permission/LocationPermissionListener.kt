/*
 * Records coarse-location analytics like AllGrantedListener, but bases the Allow tracking on
 * PermissionManager.locationPermissions rather than on the names this call received.
 * PermissionGate.checkAllOrFallback creates it only when the permission is still missing. So
 * onRequestSuccess runs after a fresh grant, while the already-granted path calls a different
 * callback.
 */
package app.permission

import app.tracking.AnalyticsTracker
import android.Manifest

class LocationPermissionListener(private val startTime : Long,private val onRequestSuccess:() -> Unit) : PermissionListener {
    override fun onNeverAskAgain(permissions: List<String>) {
        // Rejections log a Reject status with the request's duration and never invoke
        // onRequestSuccess.
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AnalyticsTracker.trackEvent(
                "Locate_permission",
                mapOf(
                    "start_time" to startTime,
                    "end_time" to System.currentTimeMillis()
                ))
            AnalyticsTracker.trackStatus("Locate_permission", "Reject")
        }
    }

    override fun onDenied(permissions: List<String>) {
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AnalyticsTracker.trackEvent(
                "Locate_permission",
                mapOf(
                    "start_time" to startTime,
                    "end_time" to System.currentTimeMillis()
                ))
            AnalyticsTracker.trackStatus("Locate_permission", "Reject")
        }
    }

    override fun onGranted() {
        // The Allow event depends on the shared location list holding coarse location, but
        // onRequestSuccess runs after this check either way.
        if (PermissionManager.locationPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AnalyticsTracker.trackEvent(
                "Locate_permission",
                mapOf(
                    "start_time" to startTime,
                    "end_time" to System.currentTimeMillis()
                ))
            AnalyticsTracker.trackStatus("Locate_permission", "Allow")
        }
        onRequestSuccess.invoke()
    }
}
