/*
 * Gson-mapped response body carrying a single session token.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class ConfirmAccessCodeApiResponse(
    @field:SerializedName("sessionToken")
    var sessionToken: String,
)
