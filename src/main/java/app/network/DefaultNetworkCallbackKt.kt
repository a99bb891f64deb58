/*
 * Extension wrapper that registers a callback for changes to the system default network.
 */
package app.network

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    this.registerDefaultNetworkCallback(networkCallback)
}
