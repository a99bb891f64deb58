/*
 * Gson model that maps the JSON field userWasDisabled onto userDisabled.
 */
package app.userstatus

import com.google.gson.annotations.SerializedName

data class UserDisabledItemResponse(
        @SerializedName("userWasDisabled")
        val userDisabled: Boolean
)
