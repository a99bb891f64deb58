/*
 * Extends NetworkReceiverImp so that onNetworkEvent registers a NetworkStateCallback for networks
 * with both the internet and validated capabilities, and registers an ActivityTracker with the
 * application. Both are given this monitor, so the tracker updates activityCount here.
 */
package app.lifecycle

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.session.SessionManager
import com.melbelia.common.util.network.NetworkReceiverImp
import kotlinx.coroutines.CoroutineScope
import network.NetworkStateCallback

class NetworkMonitor(
    val app: Application,
    connectivityManager: ConnectivityManager,
    session: SessionManager,
    listeners: CoroutineScope
) : NetworkReceiverImp(app, connectivityManager, session, listeners) {
    
    /**
     * Starts at zero; ActivityTracker raises it for each created activity and lowers it for each
     * destroyed one.
     */
    var activityCount: Int = 0
    
    override fun onNetworkEvent() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
        
        val networkCallback = NetworkStateCallback(this)
        // connectivity manager held by NetworkReceiverImp
        connectivityManager.registerNetworkCallback(request, networkCallback)
        
        val activityTracker = ActivityTracker(this)
        app.registerActivityLifecycleCallbacks(activityTracker)
    }
    
}
