/*
 * Groups a VOD item's artwork and sources, either of which may be null.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaItemVODAssets(
    @SerializedName("artwork")
    var artwork: MediaItemVODArtwork? = null,
    @SerializedName("sources")
    var sources: MediaItemVODSources? = null,
)
