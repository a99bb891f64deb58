/*
 * One shared PlaybackState instance with no fields, so it is compared by identity.
 */
package app.livechannel

object PlayerStopAction : PlaybackState()
