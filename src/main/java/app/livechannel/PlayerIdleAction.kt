/*
 * Declares one shared PlaybackState instance with no data; identity alone distinguishes it.
 */
package app.livechannel

object PlayerIdleAction : PlaybackState()
