/*
 * Holds the channels read from the data key along with the total count.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelListResponse(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("data")
    var channelList: List<MediaChannelResponse>,
)
