/*
 * Wraps a Socket.IO client. connect() discards any previous socket, builds a WebSocket-only socket
 * with auth, device and version headers, and forwards library and server events to every
 * registered listener as connected, error or disconnected callbacks. While the connected flag is
 * set, a coroutine loop checks every 10 seconds and rebuilds the socket if it is down.
 * disconnect() clears that flag and stops the loop. Old sockets are torn down on the Socket.IO
 * event thread.
 */
package com.melbelia.common.data.common.socket

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.session.SessionManager
import com.melbelia.common.data.common.socket.SocketConnection.SocketListener
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.logCallStack
import androidx.diffing.AppVersion
import androidx.diffing.Reporter
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.GsonBuilder
import org.koin.core.component.KoinComponent
import io.socket.thread.EventThread

class SocketImp(
    private val logger: Reporter,
    private val session: SessionManager,
    private val scope: CoroutineScope,
    private val deviceInfo: DeviceInfo,
    private val buildInfo: AppVersion,
) : SocketConnection, KoinComponent {

    private var socket: Socket? = null

    /**
     * Records whether connect() or disconnect() was called last, not the live link state; the
     * watchdog only rebuilds while this is true.
     */
    private var connected: Boolean = false

    private var connectionCheckJob: Job? = null
    private val url = System.getProperty("melbelia.socket", "https://api-websockets.example")
    /**
     * HTML escaping is off so characters such as < and & stay literal in emitted JSON.
     */
    private val gson by lazy {
        GsonBuilder().apply {
            disableHtmlEscaping()
        }.create()
    }

    /**
     * Never cleared, so each listener receives events from every socket this class later creates.
     */
    private val listeners = ArrayList<SocketListener>()
    private var autoReconnect = true

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Live link state, unlike the connected field.
     */
    override val isConnected: Boolean
        get() = socket?.connected() ?: false

    override fun addListener(listener: SocketListener) {
        listeners.add(listener)
    }

    override fun emit(event: String, data: Any) {
        // Data must serialise to a JSON object, or JSONObject throws; with no socket nothing is
        // sent.
        socket?.emit(event, org.json.JSONObject(gson.toJson(data)))
    }

    override fun connect() {
        logCallStack("Socket - Connect", logger)
        val current = socket
        if (current != null) {
            // off() runs before disconnect() so the old socket's disconnect event is not forwarded
            // to listeners.
            EventThread.exec(Runnable {
                current.off()
                current.disconnect()
            })
        }
        socket = null

        val newSocket = IO.socket(
            url, IO.Options().apply {
                // Read on every connect, so each rebuild sends the current auth token.
                extraHeaders = mapOf(
                    "Authorization" to listOf(session.getAuthToken()),
                    "x-device-name" to listOf(Build.MODEL),
                    "x-app-version" to listOf(buildInfo.version),
                )
                // Library reconnection is off; checkConnection rebuilds the socket instead.
                reconnection = false
                transports = WEBSOCKET_TRANSPORTS
            }
        ).apply {
            on(Socket.EVENT_CONNECT) {
                listeners.forEach {
                    it.onConnected()
                }
            }
            on(Socket.EVENT_CONNECT_ERROR) {
                val msg = if (it.isNullOrEmpty()) {
                    "No error message"
                } else {
                    it.joinToString { error -> error.toString() }
                }
                listeners.forEach { socket ->
                    socket.onError(msg)
                }
            }.on(Socket.EVENT_DISCONNECT) {
                listeners.forEach { socket ->
                    socket.onDisconnected(autoReconnect.not())
                }
            }
            // session_started and session_not_started both report connected; session_available and
            // check_out report disconnected; connect_timeout and check_in report errors.
            on("session_started") {
                listeners.forEach {
                    it.onConnected()
                }
            }
            on("connect_timeout") {
                val msg = if (it.isNullOrEmpty()) {
                    "No error message"
                } else {
                    it.joinToString { error -> error.toString() }
                }
                listeners.forEach { socket ->
                    socket.onError(msg)
                }
            }.on("session_available") {
                listeners.forEach { socket ->
                    socket.onDisconnected(autoReconnect.not())
                }
            }

            on("session_not_started") {
                listeners.forEach {
                    it.onConnected()
                }
            }

            on("check_in") {
                val msg = if (it.isNullOrEmpty()) {
                    "No error message"
                } else {
                    it.joinToString { error -> error.toString() }
                }
                listeners.forEach { socket ->
                    socket.onError(msg)
                }
            }.on("check_out") {
                listeners.forEach { socket ->
                    socket.onDisconnected(autoReconnect.not())
                }
            }
        }
        socket = newSocket

        newSocket.connect()
        // Set before the handshake finishes, so a handshake still pending or failed at the next
        // check counts as down and triggers a rebuild.
        connected = true
        connectionCheckJob?.cancel()
        // Cancelling first keeps a single watchdog loop running.
        connectionCheckJob = scope.launch {
            checkConnection()
        }
    }

    // Every 10 seconds, re-creates the socket if it should be connected but is not.
    private suspend fun checkConnection() {
        while (true) {
            delay(10_000L)
            if (connected) {
                val current = socket
                val notConnected = current == null || current.connected().not()
                if (notConnected) {
                    if (current != null) {
                        EventThread.exec(Runnable {
                            current.off()
                        })
                    }
                    socket = null
                    logger.logEvent("Socket-Reconnect----------------")
                    // connect() cancels this same job and starts a new one; this loop then ends at
                    // its next delay.
                    connect()
                }
            }
        }
    }

    /**
     * Keeps the socket reference, then connects again after delay milliseconds on the main thread;
     * each call posts its own connect.
     */
    fun reconnect(delay: Long) {
        logger.saveState(Bundle.EMPTY, "Socket - reconnect")
        disconnect(resetEnabled = false)
        handler.postDelayed({
            connect()
        }, delay)
    }

    override fun disconnect(resetEnabled: Boolean) {
        logCallStack("Socket - Disconnect", logger)
        val current = socket
        if (current != null) {
            EventThread.exec(Runnable {
                current.off()
                current.disconnect()
            })
        }
        connected = false
        // Without resetEnabled the stopped socket stays referenced, and isConnected reports false
        // once it has closed.
        connectionCheckJob?.cancel()
        if (resetEnabled) {
            socket = null
        }
    }

    companion object {
        /**
         * Only the WebSocket transport is offered, so no polling fallback is used.
         */
        val WEBSOCKET_TRANSPORTS: Array<String> = arrayOf(WebSocket.NAME)
    }
}
