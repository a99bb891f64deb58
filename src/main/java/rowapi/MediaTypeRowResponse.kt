package rowapi

import com.google.gson.annotations.SerializedName
import com.melbelia.common.data.core.network.model.DynamicRowMediaType

/**
 * A row of movies or series; the media type is read from the row's "type".
 */
internal class MediaTypeRowResponse : DynamicRowResponse() {
    @SerializedName("urls")
    var urls: RowUrlsResponse = RowUrlsResponse()

    @SerializedName("type")
    var mediaType: DynamicRowMediaType = DynamicRowMediaType.MOVIE
}
