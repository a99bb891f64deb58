package app.network.dto

import ma.b_2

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
