package cast

import serialization.FieldName

/**
 * Both fields are private and may be null; FieldName sets the serialized keys.
 */
data class CastChangeMetadataMessage(
    @FieldName("title") private val title: String?,
    @FieldName("image") private val image: String?,
)
