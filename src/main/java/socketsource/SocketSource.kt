package socketsource

/**
 * A source of socket events that can be released, which resets its connection.
 */
interface SocketSource {
    fun release()

    /** Sends [data] as the socket event [event]. */
    fun send(event: String, data: Any)
}
