/*
 * Gson-mapped category with a slug string and a name held in a MediaItemVODMetaItem.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODCategory(
    @FieldName("slug") var slug: String? = null,
    @FieldName("name") val name: MediaItemVODMetaItem? = null
)
