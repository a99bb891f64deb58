package app.userstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * The single session field is non-null and holds the item response.
 */
data class UserDisabledResponse(
        @b_2("session")
        val session: UserDisabledItemResponse
)
