package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * slug is the only category field kept, and it is non-null.
 */
data class MediaChannelCategory(
    @b_2("slug")
    var slug: String,
)
