package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are vars, so holders can replace them after construction.
 */
data class EPGItemCredits(
    @b_2("directors")
    var directors: List<String>,
    @b_2("actors")
    var actors: List<String>,
)
