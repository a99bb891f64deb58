package event.model

import json.FieldName

/**
 * Per-language plot text; any field may be null.
 */
data class PlotHeader(
    @FieldName("en")
    val en: String? = null,
    @FieldName("es")
    val es: String? = null,
    @FieldName("current")
    val current: String? = null
)
