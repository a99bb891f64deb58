package api.model

import serialization.FieldName

/**
 * Code is declared non-null, but message may be absent.
 */
data class ApiErrorCode(
    @FieldName("code")
    val code: String,
    @FieldName("message")
    val message: String?
)
