package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the landscape poster is held, and it defaults to null.
 */
data class MediaChannelArtwork(
    @b_2("poster_landscape")
    var posterLandscape: MediaChannelPoster? = null,
)
