package media.response

import ma.b_2

/**
 * Artwork and sources are both nullable, so either can be missing alone.
 */
data class MediaItemVODAssets(
    @b_2("artwork")
    var artwork: MediaItemVODArtwork? = null,
    @b_2("sources")
    var sources: VodSources? = null,
)
