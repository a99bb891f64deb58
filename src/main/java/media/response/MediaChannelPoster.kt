package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * size1Url defaults to null, so callers must handle a missing image.
 */
data class MediaChannelPoster(
    @b_2("size1_url")
    var size1Url: String? = null,
)
