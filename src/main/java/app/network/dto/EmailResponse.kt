package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Address is non-null and mutable, unlike the val fields in the request classes.
 */
data class EmailResponse(
  @b_2("address")
  var address: String
)
