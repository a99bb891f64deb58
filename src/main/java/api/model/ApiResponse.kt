/*
 * Generic Gson envelope pairing a success flag with a typed data payload.
 */
package api.model

import com.google.gson.annotations.SerializedName as FieldName

data class ApiResponse<T>(
    @FieldName("success")
    val success: Boolean,
    @FieldName("data")
    val data: T
)
