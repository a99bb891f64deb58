/*
 * Gson wrapper whose companies array is read into authors.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class SignUpAuthorsApiResponse(
    @field:SerializedName("companies")
    var authors: List<SignUpAuthorApiResponse>,
)
