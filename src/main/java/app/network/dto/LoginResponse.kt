/*
 * Gson model of a login reply holding the auth token and the user.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class LoginResponse(
  @SerializedName("token")
  var token: String,
  @SerializedName("user")
  var userResponse: UserResponse
)
