package media.response

import com.melbelia.common.data.common.network.api.deserializer.DateDeserializer
import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * start and end go through DateDeserializer and default to 0, so a zero cannot be told from an
 * unset date. The property epgSync is annotated "channelId". categories and credits have no
 * defaults.
 */
data class EPGItemResponse(
    @b_2("title")
    var title: String,
    @b_2("description")
    var description: String? = null,
    @a_2(DateDeserializer::class)
    @b_2("startDate")
    var start: Long = 0,
    @a_2(DateDeserializer::class)
    @b_2("endDate")
    var end: Long = 0,
    @b_2("recorded")
    var recorded: Boolean = false,
    @b_2("stream_url")
    var streamUrl: String? = null,
    @b_2("icon")
    var icon: String? = null,
    @b_2("episode")
    var episode: Int? = null,
    @b_2("season")
    var season: Int? = null,
    @b_2("channelId")
    var epgSync: String,
    @b_2("programYear")
    var programYear: String? = null,
    @b_2("programCountry")
    var programCountry: String? = null,
    @b_2("programRating")
    var programRating: String? = null,
    @b_2("categories")
    var categories: List<String>,
    @b_2("credits")
    var credits: EPGItemCredits,
)
