package api.model

import serialization.FieldName

/**
 * Both texts are nullable, so either may be missing from a response.
 */
data class ErrorMessage(
    @FieldName("message")
    val message: String?,
    @FieldName("messageHuman")
    val messageHuman: String?
)
