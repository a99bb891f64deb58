/*
 * A Gson-mapped cast payload that carries a title and an image, each of which may be null.
 */
package cast

import com.google.gson.annotations.SerializedName as FieldName

data class CastChangeMetadataMessage(
    @FieldName("title") private val title: String?,
    @FieldName("image") private val image: String?,
)
