/*
 * Gson request body carrying an access code and its identification.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class ConfirmAccessCodeApiRequest(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("identification")
    val identification: String
)
