/*
 * Author profile, where epgRetentionDays reads the JSON key catchupRetentionDays and name may be
 * null.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
  @SerializedName("catchupRetentionDays")
  var epgRetentionDays: Int,
  @SerializedName("name")
  var name: String?
)
