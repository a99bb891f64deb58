/*
 * Gson request body for querying a page of events by paging, sort order, type, date range, query
 * terms and tags.
 */
package event.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.melbelia.common.data.common.network.api.serializer.DateUTCSerializer

/**
 * Both dates are written through DateUTCSerializer. Every field defaults to null, and Gson with
 * default settings omits null fields, so any filter left unset does not appear in the JSON.
 */
data class EventsRequestBody(
        @SerializedName("page") val page: Int? = null,
        @SerializedName("limit") val limit: Int?  = null,
        @SerializedName("sortBy") val sortBy: String?  = null,
        @SerializedName("descending") val descending: Boolean?  = null,
        @SerializedName("type") val type: String?  = null,
        @SerializedName("startEventDate") @JsonAdapter(DateUTCSerializer::class) val startEventDate: Long? = null,
        @SerializedName("endEventDate") @JsonAdapter(DateUTCSerializer::class) val endEventDate: Long? = null,
        @SerializedName("query") val query: List<String>? = null,
        @SerializedName("tags") val tags: String? = null,
    )
