/*
 * Bundles a channel's artwork and source links, each left null when absent.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelAssetsData(
    @SerializedName("artwork")
    var artwork: MediaChannelArtwork? = null,
    @SerializedName("sources")
    var sources: MediaChannelSources? = null,
)
