package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property appVersion carries the annotation string "versionAPP"; the two names differ.
 */
data class DeviceRequest(
  @b_2("imei")
  val imei: String,
  @b_2("manufacturer")
  val manufacturer: String,
  @b_2("model")
  val model: String,
  @b_2("versionOS")
  val versionOS: String,
  @b_2("versionAPP")
  val appVersion: String
)
