package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Artwork and sources are both nullable, so either can be missing alone.
 */
data class MediaItemVODAssets(
    @b_2("artwork")
    var artwork: MediaItemVODArtwork? = null,
    @b_2("sources")
    var sources: MediaItemVODSources? = null,
)
