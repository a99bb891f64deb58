/*
 * Holds one channel's current program: the channel id plus an optional title, images, start and
 * end strings, and progress.
 */
package app.livechannel

data class ChannelNowItem(
        val channelId: String,
        val title: String?,
        val image: String?,
        val channelImage: String?,
        val startDate: String?,
        val endDate: String?,
        val progress: Int?
)
