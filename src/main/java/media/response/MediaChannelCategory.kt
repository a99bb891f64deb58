/*
 * Names one category a channel belongs to by its slug.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelCategory(
    @SerializedName("slug")
    var slug: String,
)
