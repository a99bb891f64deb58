/*
 * Holds the poster URL that Gson reads from the JSON key size1_url.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODPoster(
    @FieldName("size1_url") var url: String? = null
)
