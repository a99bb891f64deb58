package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Open so subclasses like VodSeriesItem can add fields; every property is mutable and nullable or
 * defaulted.
 */
open class VodItem {
    @b_2("channelId")
    var channelId: String? = null

    /**
     * start and end default to 0, so a zero cannot be told from an unset time.
     */
    @b_2("start")
    var start: Long = 0

    @b_2("end")
    var end: Long = 0

    @b_2("title")
    var title: String? = null

    @b_2("description")
    var description: String? = null

    @b_2("programYear")
    var programYear: String? = null

    @b_2("icon")
    var icon: String? = null

    @b_2("categories")
    var categories: List<String>? = null

    @b_2("season")
    var season: Int? = null

    @b_2("episode")
    var episode: Int? = null

    @b_2("stream_url")
    var streamUrl: String? = null

    @b_2("rating")
    var rating: String? = null

    @b_2("isVOD")
    var vod: Boolean = false
}
