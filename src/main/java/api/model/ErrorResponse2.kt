package api.model

import serialization.FieldName

/**
 * Outer wrapper; the error details are nested one level down, under "error".
 */
data class ErrorResponse2(
    @FieldName("error")
    val error: ApiError
)
