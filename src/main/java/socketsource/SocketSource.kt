package socketsource

/**
 * A source of socket events that can be released, which resets its connection.
 */
interface SocketSource {
    fun release()
}
