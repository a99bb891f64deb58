/*
 * Gson model for one event inside an EventsResponse page, a slimmer form of the banner model that
 * uses the Meta and Sources types.
 */
package event.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.melbelia.common.data.common.network.api.deserializer.DateUTCDeserializer
import com.melbelia.common.data.event.network.api.model.AssetsData
import com.melbelia.common.data.event.network.api.model.Meta
import com.melbelia.common.data.event.network.api.model.Sources

/**
 * A missing startEventDate or endEventDate key leaves 0 rather than null, so a null check alone
 * will not catch a missing date; present values go through DateUTCDeserializer. The JSON keys _id
 * and id fill two separate fields, and nested meta, sources and assets_data default to empty
 * instances.
 */
data class EventResponse(
        @SerializedName("provider") val provider: String? = null,
        @SerializedName("epgSync") val epgSync: String? = null,
        @SerializedName("catchup") val catchup: Int? = null,
        @SerializedName("npvr") val npvr: Int? = null,
        @SerializedName("restart") val restart: Int? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("order") val order: Int? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("meta") val meta: Meta? = Meta(),
        @SerializedName("sources") val sources: Sources? = Sources(),
        @SerializedName("_id") val _id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("assets_data") val assetsData: AssetsData? = AssetsData(),
        @SerializedName("endEventDate") @JsonAdapter(DateUTCDeserializer::class) val endEventDate: Long? = 0,
        @SerializedName("startEventDate") @JsonAdapter(DateUTCDeserializer::class) val startEventDate: Long? = 0,
        @SerializedName("id") val id: String? = null
    )
