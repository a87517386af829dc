/*
 * Keeps TrackKit.offline in step with connectivity: losing the network or finding it unavailable
 * sets the flag, and availability clears it. Each super call is wrapped in runCatching, so any
 * exception it throws is swallowed.
 */
package com.lanvaza.lib.track

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

class TrackNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        runCatching {
            super.onAvailable(network)
        }
        if (TrackKit.debug) {
            Log.i("Interceptor", "The network is available")
        }
        // Tracks only on the change from offline to online; a second onAvailable while online logs
        // but sends nothing. Because track is synchronized, this call may wait on another event.
        if (TrackKit.offline) {
            TrackKit.offline = false
            TrackKit.track(
                "network_connection", TrackModel("network_connection")
            )
        }
    }

    override fun onLost(network: Network) {
        runCatching {
            super.onLost(network)
        }
        if (TrackKit.debug) {
            Log.e("Interceptor", "The network has been disconnected")
        }
        TrackKit.offline = true
    }

    override fun onUnavailable() {
        runCatching {
            super.onUnavailable()
        }
        if (TrackKit.debug) {
            Log.e("Interceptor", "The network is unavailable")
        }
        TrackKit.offline = true
    }

}
