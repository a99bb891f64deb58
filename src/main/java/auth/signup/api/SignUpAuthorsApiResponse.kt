package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

data class SignUpAuthorsApiResponse(
    @field:b_2("companies")
    var authors: List<SignUpAuthorApiResponse>,
)
