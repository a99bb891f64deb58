/*
 * Describes one programme entry as Gson reads it from JSON, with the startDate and endDate values
 * turned into Long start and end times by DateDeserializer.
 */
package media.response

import com.melbelia.common.data.common.network.api.deserializer.DateDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The JSON key channelId fills epgSync, so this field carries the owning channel's identifier
 * under another name. Start and end hold whatever Long DateDeserializer produces, and stay 0 when
 * a date is absent.
 */
data class EPGItemResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String? = null,
    @JsonAdapter(DateDeserializer::class)
    @SerializedName("startDate")
    var start: Long = 0,
    @JsonAdapter(DateDeserializer::class)
    @SerializedName("endDate")
    var end: Long = 0,
    @SerializedName("recorded")
    var recorded: Boolean = false,
    @SerializedName("stream_url")
    var streamUrl: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("episode")
    var episode: Int? = null,
    @SerializedName("season")
    var season: Int? = null,
    @SerializedName("channelId")
    var epgSync: String,
    @SerializedName("programYear")
    var programYear: String? = null,
    @SerializedName("programCountry")
    var programCountry: String? = null,
    @SerializedName("programRating")
    var programRating: String? = null,
    @SerializedName("categories")
    var categories: List<String>,
    @SerializedName("credits")
    var credits: EPGItemCredits,
)
