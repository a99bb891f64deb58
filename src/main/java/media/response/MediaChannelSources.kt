/*
 * Holds the live stream source of a channel, null when missing.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelSources(
    @SerializedName("live")
    var live: MediaChannelSource? = null,
)
