/*
 * Carries the size1_url address of a channel poster image.
 */
package media.response

import com.google.gson.annotations.SerializedName

data class MediaChannelPoster(
    @SerializedName("size1_url")
    var size1Url: String? = null,
)
