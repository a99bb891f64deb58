/*
 * Extension wrapper that returns the manager's current default network, or null.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.activeNetwork(): Network? {
    return this.activeNetwork
}
