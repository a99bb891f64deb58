/*
 * Identifies one season by its id string, null when absent.
 */
package media.response

import com.google.gson.annotations.SerializedName

class SeasonItem {
    @SerializedName("id")
    var id: String? = null
}
