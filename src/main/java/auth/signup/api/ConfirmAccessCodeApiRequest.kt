package auth.signup.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null strings; empty values are not rejected here.
 */
data class ConfirmAccessCodeApiRequest(
    @field:b_2("code")
    val code: String,
    @field:b_2("identification")
    val identification: String
)
