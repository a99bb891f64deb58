/*
 * A data-free PlaybackState with one shared instance for all uses.
 */
package app.livechannel

object PlayerPauseAction : PlaybackState()
