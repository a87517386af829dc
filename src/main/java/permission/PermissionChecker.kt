package permission

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Runtime permission state of this app.
 */
object PermissionChecker {

    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
