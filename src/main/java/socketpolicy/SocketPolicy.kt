package socketpolicy

import com.melbelia.common.data.common.socket.SocketConnection

/**
 * Decides whether a socket that is reset should be opened again: only one that was connected.
 */
class SocketPolicy {
    fun shouldReconnect(socket: SocketConnection): Boolean = socket.isConnected
}
