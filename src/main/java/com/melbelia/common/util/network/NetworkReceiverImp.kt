/*
 * Tracks connectivity for a stored session and tells registered listeners and local broadcast
 * receivers about changes. A gain is reported at once. A loss is confirmed only after a delay and
 * a recheck, and only while the NetworkMonitor has activities; then DisconnectedActivity is
 * started. The instance must also be a NetworkMonitor, because setConnected casts itself to one.
 */
package com.melbelia.common.util.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melbelia.mobile.ui.section.disconnected.DisconnectedActivity
import connectivity.isNetworkValidated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle.NetworkMonitor
import org.koin.core.component.KoinComponent
import app.session.SessionManager

abstract class NetworkReceiverImp(
    val context: Context,
    protected val connectivityManager: ConnectivityManager,
    private val session: SessionManager,
    private val scope: CoroutineScope,
) : ConnectivityManager.NetworkCallback(),
    NetworkReceiver,
    KoinComponent {
    /**
     * Keeps registration order and allows duplicates, each of which is notified. remove drops only
     * the first match.
     */
    private val listeners: ArrayList<NetworkReceiver.Listener> = ArrayList<NetworkReceiver.Listener>()

    override fun addListener(listener: NetworkReceiver.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: NetworkReceiver.Listener) {
        listeners.remove(listener)
    }

    override fun checkConnection() {
        // Only a loss is acted on here; a validated network leaves listeners untouched.
        if (!connectivityManager.isNetworkValidated) {
            setConnected(false)
        }
    }

    /**
     * For example, activityCount 1 counts as online and 0 does not.
     */
    private val NetworkMonitor.isOnline: Boolean
        get() = this.activityCount > 0

    fun setConnected(connected: Boolean) {
        // Without a stored session nothing is broadcast, no listener is called and no screen is
        // started.
        if (!session.hasStoredSession()) return

        if (connected) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("network_changed_action").apply {
                    putExtra("network_changed_connected", true)
                },
            )
            listeners.forEach { it.onConnectionChanged(true) }
        } else {
            // The wait is 20 seconds when a session refresh is pending and 7 seconds otherwise.
            val delayTime = if (session.isPendingRefresh()) 20_000L else 7000L
            scope.launch {
                delay(delayTime)
                // The recheck after the wait means a drop that recovers within the delay produces
                // no disconnected screen or callbacks.
                if (!connectivityManager.isNetworkValidated) {
                    val monitor: NetworkMonitor = this@NetworkReceiverImp as NetworkMonitor
                    if (monitor.isOnline) {
                        monitor.app.let {
                            val disconnectedIntent =
                                Intent(it, DisconnectedActivity::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            it.startActivity(disconnectedIntent)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(
                                Intent("network_changed_action").apply {
                                    putExtra("network_changed_connected", false)
                                },
                            )
                            // Every listener gets onConnectionChanged(false) before any listener
                            // gets onDisconnected.
                            listeners.forEach { l -> l.onConnectionChanged(false) }
                            listeners.forEach { l -> l.onDisconnected() }
                        }
                    }
                }
            }
        }
    }
}
