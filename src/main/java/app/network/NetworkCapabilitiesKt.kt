/*
 * Extension wrappers over ConnectivityManager and NetworkCapabilities that read a network's
 * capabilities, test one of them, and unregister a callback, each delegating straight to the
 * platform method.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? {
    return this.getNetworkCapabilities(network)
}

fun NetworkCapabilities.hasCapability(capability: Int): Boolean {
    return this.hasCapability(capability)
}

fun ConnectivityManager.unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    this.unregisterNetworkCallback(networkCallback)
}
