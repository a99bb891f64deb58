package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * id defaults to null, so a season may lack an identifier.
 */
class SeasonItem {
    @b_2("id")
    var id: String? = null
}
