package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

data class SignUpConfigApiResponse(
    @field:b_2("isSignupEnable")
    var isSignupEnabled: Boolean,
    @field:b_2("termsOfUse")
    var privacyPolicy: String?,
)
