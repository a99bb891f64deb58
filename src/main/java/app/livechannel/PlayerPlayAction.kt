/*
 * Another data-free PlaybackState singleton that holds no fields or methods.
 */
package app.livechannel

object PlayerPlayAction : PlaybackState()
