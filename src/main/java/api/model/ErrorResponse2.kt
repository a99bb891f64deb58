/*
 * Gson top level of an error body: one "error" object wrapping the code.
 */
package api.model

import com.google.gson.annotations.SerializedName as FieldName

data class ErrorResponse2(
    @FieldName("error")
    val error: ApiError
)
