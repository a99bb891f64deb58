package rowapi

import com.google.gson.annotations.SerializedName

/**
 * A row of events, filtered by its lists and, when given, by duration bounds.
 */
class TaggedRowResponse : DynamicRowResponse() {
    @SerializedName("urls")
    var urls: RowUrlsResponse = RowUrlsResponse()

    @SerializedName("startTime")
    var startTime: Long? = null

    @SerializedName("endTime")
    var endTime: Long? = null
}
