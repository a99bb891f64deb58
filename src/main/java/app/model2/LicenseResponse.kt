/*
 * Gson fills status and license from JSON keys of those names, and status is kept private.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldName

data class LicenseResponse(
    @field:FieldName("status") private var status: String? = null,
    @field:FieldName("license") var license: String? = null
)
