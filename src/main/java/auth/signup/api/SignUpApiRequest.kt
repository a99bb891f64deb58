package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

data class SignUpApiRequest(
    @field:b_2("companyId")
    val authorId: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("lastname")
    val lastName: String,
    @field:b_2("email")
    val email: String,
    @field:b_2("defaultLanguage")
    val language: String,
)
