package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the email string; nothing here checks its format.
 */
data class DeleteAccountApiRequest(
    @b_2("email")
    val email: String
)
