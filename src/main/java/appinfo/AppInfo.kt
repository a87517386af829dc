package appinfo

import com.lanvaza.vn.commonres.AppConstants

/** The app's own identity as the home page checks it (brand-specific double-loan rules). */
object AppInfo {
    /** The application id of this build (AppConstants.packageName). */
    @JvmStatic
    fun packageName(): String = AppConstants.packageName
}
