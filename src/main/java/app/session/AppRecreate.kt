/*
 * Contract for requesting, cancelling and reacting to an application restart.
 */
package app.session

interface AppRecreate {
    fun restartApp()
    fun setRestartRequested(requested: Boolean)
    fun cancelRestart()
    fun onRestart()
}
