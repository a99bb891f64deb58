/*
 * Extends VodItem2 with a list of season entries carrying ids.
 */
package media.response

import com.google.gson.annotations.SerializedName

class VodSeasonList : VodItem2() {
    @SerializedName("seasons")
    var seasons: List<SeasonItem>? = null
}
