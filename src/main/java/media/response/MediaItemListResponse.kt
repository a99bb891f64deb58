/*
 * Holds a total count and a list of MediaItem2 entries that MediaListVODResponseDeserializer
 * builds from the data key, so the concrete type of each entry is chosen there.
 */
package media.response

import com.melbelia.common.data.common.network.api.deserializer.MediaListVODResponseDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class MediaItemListResponse(
    @SerializedName("total")
    var total: Int = 0,
    @JsonAdapter(MediaListVODResponseDeserializer::class)
    @SerializedName("data")
    var data: List<MediaItem2>,
)
