/*
 * Wraps the landscape poster image of a channel, if the JSON sends one.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelArtwork(
    @SerializedName("poster_landscape")
    var posterLandscape: MediaChannelPoster? = null,
)
