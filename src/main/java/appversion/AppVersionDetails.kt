package appversion

import com.google.gson.annotations.SerializedName

/**
 * The lowest app version the backend still accepts.
 */
data class AppVersionDetails(
    @SerializedName("minVersion") val minVersion: String
)
