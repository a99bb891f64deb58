package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both token and user are non-null, so neither may be absent.
 */
data class LoginResponse(
  @b_2("token")
  var token: String,
  @b_2("user")
  var userResponse: UserResponse
)
