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

    override fun sendPlayerEvent(event: app.player.event.PlayerEvent) = socketSource.send(PLAYER_EVENT, event)

    companion object {
        /** The socket event the player's events are sent under. */
        const val PLAYER_EVENT = "player_event"
    }

}
