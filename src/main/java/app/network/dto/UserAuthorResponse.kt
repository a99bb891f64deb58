package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Profile here is ProfileResponse, not the UserProfileResponse used by UserResponse.
 */
data class UserAuthorResponse(
  @b_2("id")
  var id: String,
  @b_2("type")
  var type: String,
  @b_2("disabled")
  var disabled: Boolean,
  @b_2("profile")
  var profile: ProfileResponse
)
