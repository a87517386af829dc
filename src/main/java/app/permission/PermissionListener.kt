package app.permission

/**
 * Outcome of a permission request made through PermissionManager.
 */
interface PermissionListener {
    /** Every requested permission is granted (also called at once when none was missing). */
    fun onGranted()

    /** Some permissions were refused this time; they may be asked for again. */
    fun onDenied(permissions: List<String>)

    /** Some permissions were refused with "don't ask again"; only the settings page can grant them. */
    fun onNeverAskAgain(permissions: List<String>)
}
