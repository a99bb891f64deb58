/*
 * Gson request body for sign-up, where some property names differ from their JSON keys.
 */
package auth.signup.api

import com.google.gson.annotations.SerializedName

data class SignUpApiRequest(
    @field:SerializedName("companyId")
    val authorId: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("lastname")
    val lastName: String,
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("defaultLanguage")
    val language: String,
)
