/*
 * Gson body for an account-deletion request that carries one email field.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

data class DeleteAccountApiRequest(
    @SerializedName("email")
    val email: String
)
