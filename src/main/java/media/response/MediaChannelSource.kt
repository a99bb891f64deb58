/*
 * Gives the URL and guid of one stream source, both optional.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelSource(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("guid")
    var guid: String? = null,
)
