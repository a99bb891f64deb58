/*
 * Gson-mapped video entry carrying a guid and a url, both nullable strings.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODVideo(
    @FieldName("guid") var guid: String? = null,
    @FieldName("url") var url: String? = null
)
