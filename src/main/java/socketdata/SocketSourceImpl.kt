package socketdata

import com.melbelia.common.data.common.socket.SocketConnection
import socketpolicy.SocketPolicy
import socketsource.SocketSource

/**
 * Releasing drops the current socket; it is connected again, with the current session, when the
 * policy says so.
 */
class SocketSourceImpl(
    private val socket: SocketConnection,
    private val policy: SocketPolicy,
) : SocketSource {
    override fun release() {
        val reconnect = policy.shouldReconnect(socket)
        socket.disconnect(resetEnabled = true)
        if (reconnect) socket.connect()
    }

    override fun send(event: String, data: Any) = socket.emit(event, data)
}
