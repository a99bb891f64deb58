package auth.signup.api

import ma.b_2

data class SignUpConfigApiResponse(
    @field:b_2("isSignupEnable")
    var isSignupEnabled: Boolean,
    @field:b_2("termsOfUse")
    var privacyPolicy: String?,
)
