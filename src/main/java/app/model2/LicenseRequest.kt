/*
 * DRM licence request body, which Gson writes with the fields content_id and challenge.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldName

data class LicenseRequest(
    @field:FieldName("content_id") val contentId: String,
    @field:FieldName("challenge") val challenge: String
)
