/*
 * Extends VodItem with season numbers as plain integers rather than SeasonItem objects.
 */
package media.response

import com.google.gson.annotations.SerializedName

class VodSeriesItem : VodItem() {
    @SerializedName("seasons")
    var seasons: List<Int>? = null
}
