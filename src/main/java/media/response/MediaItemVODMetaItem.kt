package media.response

import serialization.FieldName

/**
 * Wraps a localized text; only the "es" field is mapped, to item.
 */
data class MediaItemVODMetaItem(
    @FieldName("es") var item: String? = null
)
