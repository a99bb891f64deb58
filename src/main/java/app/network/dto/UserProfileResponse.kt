/*
 * Gson model of a user's profile, where all three fields are nullable Strings.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
  @SerializedName("name")
  var name: String?,
  @SerializedName("country")
  var country: String?,
  @SerializedName("language")
  var language: String?
)
