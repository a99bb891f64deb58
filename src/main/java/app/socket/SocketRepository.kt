package app.socket

import app.player.event.PlayerEvent

/**
 * The app's handle on the socket: release resets the socket connection; player events are sent on it.
 */
interface SocketRepository {
    fun release()

    fun sendPlayerEvent(event: PlayerEvent)
}
