package com.melbelia.common.data.common.socket

/**
 * A Socket.IO connection whose events are reported to registered listeners.
 */
interface SocketConnection {
    /**
     * Reports the live socket state, which can differ from whether a connection was requested.
     */
    val isConnected: Boolean

    /**
     * Connect to a Socket.IO server.
     */
    fun connect()

    /**
     * Disconnect from a Socket.IO server.
     *
     * @param resetEnabled `true` also drops the current socket instance.
     */
    fun disconnect(resetEnabled: Boolean)

    /**
     * Registers a listener for socket events.
     *
     * @param listener listener to notify
     */
    fun addListener(listener: SocketListener)

    /**
     * Sends [data], as JSON, under the socket event [event]; sent once connected.
     */
    fun emit(event: String, data: Any)

    /**
     * Several server events map to each callback, so any of them may fire repeatedly.
     */
    interface SocketListener {
        /**
         * Called when the socket successfully connects.
         */
        fun onConnected()

        /**
         * Called when there is a socket connection error.
         *
         * @param errorMessage description of the error
         */
        fun onError(errorMessage: String)

        /**
         * Called when the socket disconnects.
         */
        fun onDisconnected(resetEnabled: Boolean)

        /**
         * Called when the socket begins a reconnect attempt.
         */
        fun onReconnect()
    }
}
