/*
 * Holds a VOD item's landscape poster, read from the poster_landscape key.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaItemVODArtwork(
    @SerializedName("poster_landscape")
    var poster: MediaItemVODPoster? = null,
)
