package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property epgRetentionDays carries the annotation string "catchupRetentionDays"; name may be
 * null.
 */
data class ProfileResponse(
  @b_2("catchupRetentionDays")
  var epgRetentionDays: Int,
  @b_2("name")
  var name: String?
)
