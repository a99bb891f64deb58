package app.socket

import repository2.Releasable

/**
 * Exposes the wrapped socket source as a Releasable; release delegates straight to it.
 */
class SocketSourceProxy(
        private val socketSource: SocketSource
) : Releasable {

    override fun release() {
        socketSource.release()
    }

}
