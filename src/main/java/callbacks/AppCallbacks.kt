package callbacks

/**
 * Hooks the app starts and stops with its lifecycle.
 */
interface AppCallbacks {
    fun start()
    fun stop()
}
