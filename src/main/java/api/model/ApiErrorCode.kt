/*
 * Gson model for an error's code plus an optional message text.
 */
package api.model

import com.google.gson.annotations.SerializedName as FieldName

data class ApiErrorCode(
    @FieldName("code")
    val code: String,
    @FieldName("message")
    val message: String?
)
