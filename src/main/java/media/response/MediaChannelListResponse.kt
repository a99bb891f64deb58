package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is its own field, defaults to 0, and need not equal channelList.size.
 */
data class MediaChannelListResponse(
    @b_2("total")
    var total: Int = 0,
    @b_2("data")
    var channelList: List<MediaChannelResponse>,
)
