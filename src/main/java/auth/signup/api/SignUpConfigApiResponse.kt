/*
 * Gson-mapped sign-up settings, where the termsOfUse key is read into the nullable privacyPolicy.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class SignUpConfigApiResponse(
    @field:SerializedName("isSignupEnable")
    var isSignupEnabled: Boolean,
    @field:SerializedName("termsOfUse")
    var privacyPolicy: String?,
)
