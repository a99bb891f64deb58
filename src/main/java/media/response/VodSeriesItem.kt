package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Seasons here are plain numbers, unlike VodSeasonList, which holds SeasonItem objects.
 */
class VodSeriesItem : VodItem() {
    @b_2("seasons")
    var seasons: List<Int>? = null
}
