package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds its own sources beside MediaChannelResponse.sources; both are nullable and set
 * independently.
 */
data class MediaChannelAssetsData(
    @b_2("artwork")
    var artwork: MediaChannelArtwork? = null,
    @b_2("sources")
    var sources: MediaChannelSources? = null,
)
