/*
 * Holds plot text under the en, es and current keys, each nullable.
 */
package event.model

import com.google.gson.annotations.SerializedName as FieldName

data class PlotHeader(
    @FieldName("en")
    val en: String? = null,
    @FieldName("es")
    val es: String? = null,
    @FieldName("current")
    val current: String? = null
)
