package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so callers must handle each missing.
 */
data class UserProfileResponse(
  @b_2("name")
  var name: String?,
  @b_2("country")
  var country: String?,
  @b_2("language")
  var language: String?
)
