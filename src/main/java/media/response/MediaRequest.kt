/*
 * Request body for a media query, serialized by Gson. Limit and page control paging, while query,
 * type, descending and sortBy may be null; tags is the only list that must not be null.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaRequest(
    @SerializedName("query")
    val query: List<String>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("descending")
    val descending: Boolean?,
    @SerializedName("sortBy")
    val sortBy: String?,
)
