/*
 * Five singleton screen states: loading, content, empty, failed and offline.
 */
package state

sealed class ScreenState {
    object Loading : ScreenState()
    object Content : ScreenState()
    object Empty : ScreenState()
    object Failed : ScreenState()
    object Offline : ScreenState()
}
