/*
 * Forwards connectivity changes to a NetworkReceiverImp. A network counts as connected only when
 * it has internet capability and the system has validated it; losing a network reports
 * disconnected.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.melbelia.common.util.network.NetworkReceiverImp

class NetworkStateCallback(val receiver: NetworkReceiverImp) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val hasInternet = networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // A network with internet capability that is not validated, such as one behind a captive
        // portal, reports false.
        val isConnectedAndValidated = hasInternet && isValidated
        receiver.setConnected(isConnectedAndValidated)
    }
    override fun onLost(network: Network) {
        super.onLost(network)
        receiver.setConnected(false)
    }
}
