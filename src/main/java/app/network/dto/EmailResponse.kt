/*
 * Gson model of one email entry, read from the address key.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class EmailResponse(
  @SerializedName("address")
  var address: String
)
