/*
 * Gson model for a response whose session object carries the user disabled flag.
 */
package app.userstatus

import com.google.gson.annotations.SerializedName

data class UserDisabledResponse(
        @SerializedName("session")
        val session: UserDisabledItemResponse
)
