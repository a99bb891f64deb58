package repository

/**
 * Keeps the app's socket connected while a user is logged in and turns its session events into
 * the session's limit state.
 */
interface SocketController {
    fun onStart()
}
