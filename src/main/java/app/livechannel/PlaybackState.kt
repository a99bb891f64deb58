package app.livechannel

/**
 * What the media player is asked to do next: stay idle, stop, seek or show a blank screen.
 */
sealed class PlaybackState
