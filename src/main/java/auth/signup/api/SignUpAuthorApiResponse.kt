package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

data class SignUpAuthorApiResponse(
    @field:b_2("id")
    var id: String,
    @field:b_2("name")
    var name: String,
    @field:b_2("logoUrl")
    var logo: String?,
)
