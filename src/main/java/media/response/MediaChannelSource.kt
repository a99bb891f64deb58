package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * url and guid are nullable independently; either may be set without the other.
 */
data class MediaChannelSource(
    @b_2("url")
    var url: String? = null,
    @b_2("guid")
    var guid: String? = null,
)
