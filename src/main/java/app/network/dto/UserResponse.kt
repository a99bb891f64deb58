package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * MacAddress and ip may be null; both lists and all nested objects may not.
 */
data class UserResponse(
  @b_2("id")
  var id: String,
  @b_2("macaddress")
  var macAddress: String?,
  @b_2("disabled")
  var disabled: Boolean,
  @b_2("author")
  var author: UserAuthorResponse,
  @b_2("emails")
  var emails: List<EmailResponse>,
  @b_2("roles")
  var roles: List<String>,
  @b_2("ip")
  var ip: String?,
  @b_2("profile")
  var profile: UserProfileResponse
)
