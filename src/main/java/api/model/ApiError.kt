package api.model

import serialization.FieldName

/**
 * The property name differs from its serialized field name "error".
 */
data class ApiError(
    @FieldName("error")
    val errorCode: ApiErrorCode
)
