package app.livechannel

/**
 * Play the current item again from its start.
 */
object PlayerRestartAction : PlaybackState()
