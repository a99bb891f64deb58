package event.model

import json.FieldName

/**
 * Per-language title text; any field may be null.
 */
data class TitleHeader(
    @FieldName("en")
    val en: String? = null,
    @FieldName("es")
    val es: String? = null,
    @FieldName("current")
    val current: String? = null
)
