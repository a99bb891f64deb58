/*
 * A PlaybackState carrying a seek time; offset returns that same value.
 */
package app.livechannel

class PlayerSeekAction(val seekTime: Long) : PlaybackState() {
    val offset: Long get() = seekTime
}
