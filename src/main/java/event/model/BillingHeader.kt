/*
 * Gson model holding the numeric plan_type from a billing JSON object.
 */
package event.model

import com.google.gson.annotations.SerializedName

data class BillingHeader(
    @SerializedName("plan_type")
    val planType: Int? = null
)
