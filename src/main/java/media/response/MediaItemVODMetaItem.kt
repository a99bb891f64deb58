/*
 * Wraps the single string read from the JSON key es into item.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODMetaItem(
    @FieldName("es") var item: String? = null
)
