/*
 * Open base model for a VOD or programme entry parsed by Gson; VodSeriesItem extends it with
 * season numbers.
 */
package media.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike EPGItemResponse, start and end here are read as plain numbers from the start and end
 * keys, with no DateDeserializer. The vod flag comes from the isVOD key and stays false when that
 * key is absent.
 */
open class VodItem {
    @SerializedName("channelId")
    var channelId: String? = null

    @SerializedName("start")
    var start: Long = 0

    @SerializedName("end")
    var end: Long = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("programYear")
    var programYear: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("categories")
    var categories: List<String>? = null

    @SerializedName("season")
    var season: Int? = null

    @SerializedName("episode")
    var episode: Int? = null

    @SerializedName("stream_url")
    var streamUrl: String? = null

    @SerializedName("rating")
    var rating: String? = null

    @SerializedName("isVOD")
    var vod: Boolean = false
}
