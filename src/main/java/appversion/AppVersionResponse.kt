package appversion

import com.google.gson.annotations.SerializedName

/**
 * The "data" of the app-version endpoints; only the version block is read.
 */
data class AppVersionResponse(
    @SerializedName("version") val version: AppVersionDetails
)
