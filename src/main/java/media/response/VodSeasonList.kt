package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Seasons are SeasonItem objects here, not the season numbers of VodSeriesItem.
 */
class VodSeasonList : VodItem2() {
    @b_2("seasons")
    var seasons: List<SeasonItem>? = null
}
