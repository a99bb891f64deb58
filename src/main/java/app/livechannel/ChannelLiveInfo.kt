/*
 * Holds a channel's display data: its name, number and optional image, a flag for whether live
 * info exists, and the names, time and percentage for the current program and the next one.
 */
package app.livechannel

data class ChannelLiveInfo(
        val liveChannelName: String,
        val liveChannelNumber: Int,
        val liveChannelImage: String?,
        val hasLiveInfo: Boolean,
        val nowTime: String?,
        val nowProgramName: String,
        val nowLivePercentage: Int,
        val nextProgramName: String
)
