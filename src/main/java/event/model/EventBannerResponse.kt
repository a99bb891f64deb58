/*
 * Gson model for one event banner object, with nested meta, billing, sources, tracks and assets
 * objects plus several string lists. Every constructor parameter has a default, so Kotlin also
 * generates a no-arg constructor that Gson can use, and keys absent from the JSON then keep those
 * defaults.
 */
package event.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.melbelia.common.data.common.network.api.deserializer.DateUTCDeserializer
import com.melbelia.common.data.event.network.api.model.AssetsData
import com.melbelia.common.data.event.network.api.model.SourcesHeader
import com.melbelia.common.data.event.network.api.model.TracksHeader

/**
 * Compared with EventResponse, this type defaults absent nested objects to empty instances and
 * absent dates to null rather than 0, and it maps the JSON key _id to id. It keeps the numeric
 * catchup, npvr and restart fields and the Boolean isCachup, isNpvr and isRestart flags as
 * separate values, with nothing tying one form to the other. Both date fields go through
 * DateUTCDeserializer into Long. Each list default calls arrayListOf() anew, so two default-built
 * instances never share one list.
 */
data class EventBannerResponse(
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("epgSync") val epgSync: String? = null,
    @SerializedName("catchup") val catchup: Int? = null,
    @SerializedName("npvr") val npvr: Int? = null,
    @SerializedName("restart") val restart: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("meta") val meta: MetaHeader? = MetaHeader(),
    @SerializedName("billing") val billing: BillingHeader? = BillingHeader(),
    @SerializedName("sources") val sources: SourcesHeader? = SourcesHeader(),
    @SerializedName("tracks") val tracks: TracksHeader? = TracksHeader(),
    @SerializedName("categories") val categories: ArrayList<String> = arrayListOf(),
    @SerializedName("tags") val tags: ArrayList<String> = arrayListOf(),
    @SerializedName("producers") val producers: ArrayList<String> = arrayListOf(),
    @SerializedName("distributors") val distributors: ArrayList<String> = arrayListOf(),
    @SerializedName("actors") val actors: ArrayList<String> = arrayListOf(),
    @SerializedName("directors") val directors: ArrayList<String> = arrayListOf(),
    @SerializedName("geo_restriction") val geoRestriction: ArrayList<String> = arrayListOf(),
    @SerializedName("isFeatured") val isFeatured: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("owner_id") val ownerId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("__v") val _v: Int? = null,
    @SerializedName("assets_data") val assetsData: AssetsData? = AssetsData(),
    @SerializedName("endEventDate") @JsonAdapter(DateUTCDeserializer::class) val endEventDate: Long? = null,
    @SerializedName("startEventDate") @JsonAdapter(DateUTCDeserializer::class) val startEventDate: Long? = null,
    @SerializedName("isCachup") val isCachup: Boolean? = null,
    @SerializedName("isNpvr") val isNpvr: Boolean? = null,
    @SerializedName("isRestart") val isRestart: Boolean? = null,
    @SerializedName("_id") val id: String? = null,
)
