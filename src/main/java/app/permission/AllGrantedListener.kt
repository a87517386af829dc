/*
 * Reports the outcome of a coarse-location request to AnalyticsTracker and runs the success
 * callback only when the request is granted. Each callback sends an event with startTime and the
 * current time as end_time, then a status of Reject or Allow. PermissionGate.checkAll builds it
 * with the moment of the request as startTime, so end minus start is how long the user took to
 * answer.
 */
package app.permission

import app.tracking.AnalyticsTracker
import android.Manifest

class AllGrantedListener(private val startTime : Long,private val onRequestSuccess: () -> Unit) : PermissionListener {
    override fun onNeverAskAgain(permissions: List<String>) {
        // Tracking happens only when coarse location is among the rejected names, and
        // onRequestSuccess is never called on a rejection.
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AnalyticsTracker.trackEvent(
                "Locate_permission",
                mapOf(
                    "start_time" to startTime,
                    "end_time" to System.currentTimeMillis()
                )
            )
            AnalyticsTracker.trackStatus(
                "Locate_permission",
                "Reject"
            )
        }
    }

    override fun onDenied(permissions: List<String>) {
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AnalyticsTracker.trackEvent(
                "Locate_permission",
                mapOf(
                    "start_time" to startTime,
                    "end_time" to System.currentTimeMillis()
                )
            )
            AnalyticsTracker.trackStatus(
                "Locate_permission",
                "Reject"
            )
        }
    }

    override fun onGranted() {
        AnalyticsTracker.trackEvent(
            "Locate_permission",
            mapOf(
                "start_time" to startTime,
                "end_time" to System.currentTimeMillis()
            )
        )
        AnalyticsTracker.trackStatus(
            "Locate_permission",
            "Allow"
        )
        onRequestSuccess.invoke()
    }
}
