package network

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * Whether the device has a connected network right now.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
