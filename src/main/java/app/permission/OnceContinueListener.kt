/*
 * Continues a caller's flow once a permission request ends, whether the user grants or refuses,
 * and logs coarse-location analytics along the way. PermissionGate.requestIfMissing creates it
 * with the requested names and the start time of the request. PermissionResultObserver can call
 * both onDenied and onNeverAskAgain for one batch, so the continued flag lets only the first of
 * those rejection callbacks run onContinue.
 */
package app.permission

import app.tracking.AnalyticsTracker
import android.Manifest

class OnceContinueListener(private val permissions:List<String>,private val startTime: Long,private val onContinue:()->Unit) : PermissionListener {
    // Makes sure a rejection continues the flow only once
    @Volatile
    private var continued = false

    override fun onNeverAskAgain(permissions: List<String>) {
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

        // Example: a batch with one refusal that has a rationale and one that has none calls
        // onDenied, which continues and sets the flag, and then onNeverAskAgain, which only logs.
        if (!continued) {
            onContinue.invoke()
            continued = true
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

        if (!continued) {
            onContinue.invoke()
            continued = true
        }
    }

    override fun onGranted() {
        // This check uses the names given at construction, and onContinue runs here without
        // reading or setting the continued flag.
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
                "Allow"
            )
        }
        onContinue.invoke()
    }
}
