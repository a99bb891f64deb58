package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * query, type, descending and sortBy may be null; tags, limit and page are required.
 */
data class MediaRequest(
    @b_2("query")
    val query: List<String>?,
    @b_2("type")
    val type: String?,
    @b_2("tags")
    val tags: List<String>,
    @b_2("limit")
    val limit: Int,
    @b_2("page")
    val page: Int,
    @b_2("descending")
    val descending: Boolean?,
    @b_2("sortBy")
    val sortBy: String?,
)
