package auth.signup.api

import ma.b_2

/**
 * Declared var and non-null, so the token can be replaced but never cleared.
 */
data class ConfirmAccessCodeApiResponse(
    @field:b_2("sessionToken")
    var sessionToken: String,
)
