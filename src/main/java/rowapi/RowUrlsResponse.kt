package rowapi

import com.google.gson.annotations.SerializedName

/**
 * The two filter lists of a media or event row.
 */
class RowUrlsResponse {
    @SerializedName("sstvUrls")
    var sstvUrls: List<String> = emptyList()

    @SerializedName("mbtvUrls")
    var mbtvUrls: List<String> = emptyList()
}
