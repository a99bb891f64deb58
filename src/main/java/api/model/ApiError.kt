/*
 * Gson model reading the "error" JSON object as an ApiErrorCode.
 */
package api.model

import com.google.gson.annotations.SerializedName as FieldName

data class ApiError(
    @FieldName("error")
    val errorCode: ApiErrorCode
)
