package app.socket

/**
 * The app's handle on the socket: release resets the socket connection.
 */
interface SocketRepository {
    fun release()
}
