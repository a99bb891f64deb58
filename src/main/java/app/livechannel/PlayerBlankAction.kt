/*
 * Declares one shared PlaybackState instance that carries no data.
 */
package app.livechannel

object PlayerBlankAction : PlaybackState()
