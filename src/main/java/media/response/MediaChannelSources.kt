package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only a live source is held, and it defaults to null.
 */
data class MediaChannelSources(
    @b_2("live")
    var live: MediaChannelSource? = null,
)
