/*
 * Gson model of the user in LoginResponse; it nests an author with its own profile, a user profile
 * and a list of emails, while macAddress and ip are nullable.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class UserResponse(
  @SerializedName("id")
  var id: String,
  @SerializedName("macaddress")
  var macAddress: String?,
  @SerializedName("disabled")
  var disabled: Boolean,
  @SerializedName("author")
  var author: UserAuthorResponse,
  @SerializedName("emails")
  var emails: List<EmailResponse>,
  @SerializedName("roles")
  var roles: List<String>,
  @SerializedName("ip")
  var ip: String?,
  @SerializedName("profile")
  var profile: UserProfileResponse
)
