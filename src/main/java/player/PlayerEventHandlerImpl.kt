/*
 * Gives MobilePlaybackEventTracker the name PlayerEventHandlerImpl inside the player package.
 */
package player

typealias PlayerEventHandlerImpl = app.playback.mobile.MobilePlaybackEventTracker
