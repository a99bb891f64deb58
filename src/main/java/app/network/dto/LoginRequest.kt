/*
 * Login body made of the device details plus a fixed MAC address field.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class LoginRequest(
  @SerializedName("device")
  val device: DeviceRequest
) {

  @SerializedName("macaddress")
  val macAddress = "26:22:23:fa:cb:72"
  /**
   * Data classes leave body properties out of equals, hashCode and toString, so these overrides
   * add macAddress.
   */
  override fun equals(other: Any?) =
    this === other || (other is LoginRequest && macAddress == other.macAddress && device == other.device)
  override fun hashCode() = macAddress.hashCode() * 31 + device.hashCode()
  override fun toString() =
    "LoginRequest(macAddress=$macAddress, deviceRequest=$device)"
}
