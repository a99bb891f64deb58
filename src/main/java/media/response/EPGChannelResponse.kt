/*
 * Groups the programme items of one channel under that channel's identifier.
 */
package media.response

data class EPGChannelResponse(
    val channelId: String?,
    val epItems: List<EPGItemResponse>,
)
