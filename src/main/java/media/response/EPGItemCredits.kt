/*
 * Holds the director and actor names parsed for one programme item.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class EPGItemCredits(
    @SerializedName("directors")
    var directors: List<String>,
    @SerializedName("actors")
    var actors: List<String>,
)
