package app.socket

import socketsource.SocketSource

/**
 * Exposes the wrapped socket source as a SocketRepository; release delegates straight to it.
 */
class SocketSourceProxy(
        private val socketSource: SocketSource
) : SocketRepository {

    override fun release() {
        socketSource.release()
    }

}
