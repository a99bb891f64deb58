package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property poster holds the item annotated "poster_landscape" and defaults to null.
 */
data class MediaItemVODArtwork(
    @b_2("poster_landscape")
    var poster: MediaItemVODPoster? = null,
)
