/*
 * Gson model of the author nested in UserResponse, which holds its own ProfileResponse.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class UserAuthorResponse(
  @SerializedName("id")
  var id: String,
  @SerializedName("type")
  var type: String,
  @SerializedName("disabled")
  var disabled: Boolean,
  @SerializedName("profile")
  var profile: ProfileResponse
)
