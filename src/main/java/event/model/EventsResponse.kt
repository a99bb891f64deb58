/*
 * Gson model for one page of events with its total count.
 */
package event.model

import com.google.gson.annotations.SerializedName

data class EventsResponse(
        @SerializedName("total") val total: Int? = null,
        @SerializedName("data") val data: ArrayList<EventResponse> = arrayListOf(),
    )
