/*
 * Declares a connection-watching contract with listener registration, connection checks and
 * network event hooks.
 */
package com.melbelia.common.util.network

interface NetworkReceiver {
    open class Listener {
        open fun onConnectionChanged(connected: Boolean) {}

        open fun onDisconnected() {}
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun checkConnection()

    fun onNetworkEvent()
}
