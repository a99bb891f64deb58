package auth.signup.api

import ma.b_2

data class SignUpAuthorsApiResponse(
    @field:b_2("companies")
    var authors: List<SignUpAuthorApiResponse>,
)
