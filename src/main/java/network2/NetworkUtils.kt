/*
 * Checks connectivity through the system ConnectivityManager and shows a short toast when offline.
 */
package network2

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import res.AppStrings
import com.lanvaza.vn.commonres.utils.ToastUtils as ToastHelper

object NetworkUtils {
    /** Shows a toast and returns true when no network is available. */
    fun showNetworkError(context: Context?): Boolean {
        // With a null context nothing is shown and false is returned, even though
        // isNetworkAvailable would report offline.
        if (context != null) {
            val noNetwork = !isNetworkAvailable(context)
            if (noNetwork) {
                val msg = context.resources?.getString(
                    AppStrings.network_not_connected
                ) ?: "Network error"
                ToastHelper.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT))
                return true
            }
        }
        return false
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        context?.let {
            // False when the service is missing, there is no active network, or it reports
            // unavailable.
            return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.activeNetworkInfo
                ?.isAvailable ?: false
        }
        return false
    }
}
