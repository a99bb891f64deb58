package media.response

import com.melbelia.common.data.common.network.api.deserializer.MediaListVODResponseDeserializer
import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * data is typed as MediaItem2, whose subclasses include MediaItemContainer; it is read through
 * MediaListVODResponseDeserializer.
 */
data class MediaItemListResponse(
    @b_2("total")
    var total: Int = 0,
    @a_2(MediaListVODResponseDeserializer::class)
    @b_2("data")
    var data: List<MediaItem2>,
)
