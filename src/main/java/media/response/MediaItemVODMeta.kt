/*
 * Gson-mapped metadata: the JSON key plot fills description, title and plot are nested
 * MediaItemVODMetaItem objects, and rating and year stay strings.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODMeta(
    @FieldName("title") var title: MediaItemVODMetaItem? = null,
    @FieldName("plot") var description: MediaItemVODMetaItem? = null,
    @FieldName("rating") var rating: String? = null,
    @FieldName("year") var year: String? = null
)
