/*
 * Gson-mapped author entry, where the logoUrl key fills logo, which may be null.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class SignUpAuthorApiResponse(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("logoUrl")
    var logo: String?,
)
