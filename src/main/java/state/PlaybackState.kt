/*
 * Playback state hierarchy with a single Paused singleton defined.
 */
package state

sealed class PlaybackState {
    object Paused : PlaybackState()
}
