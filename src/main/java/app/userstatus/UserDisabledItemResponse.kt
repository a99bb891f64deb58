package app.userstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation value differs from the property name; keep both as written.
 */
data class UserDisabledItemResponse(
        @b_2("userWasDisabled")
        val userDisabled: Boolean
)
