/*
 * Gson model holding two optional error texts, from message and messageHuman.
 */
package api.model

import com.google.gson.annotations.SerializedName as FieldName

data class ErrorMessage(
    @FieldName("message")
    val message: String?,
    @FieldName("messageHuman")
    val messageHuman: String?
)
