/*
 * Gson-mapped device details nested in LoginRequest; appVersion is written under the JSON key
 * versionAPP.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
  @SerializedName("imei")
  val imei: String,
  @SerializedName("manufacturer")
  val manufacturer: String,
  @SerializedName("model")
  val model: String,
  @SerializedName("versionOS")
  val versionOS: String,
  @SerializedName("versionAPP")
  val appVersion: String
)
