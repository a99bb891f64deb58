package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Declared var and non-null, so the token can be replaced but never cleared.
 */
data class ConfirmAccessCodeApiResponse(
    @field:b_2("sessionToken")
    var sessionToken: String,
)
