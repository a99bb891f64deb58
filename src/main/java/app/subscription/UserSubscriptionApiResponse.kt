/*
 * Gson model of a subscription: status comes from the status key, and endDate is read through a
 * UTC date deserializer, staying 0 when absent.
 */
package app.subscription

import com.melbelia.common.data.billing.network.api.model.SubscriptionStatusApiResponse
import com.melbelia.common.data.common.network.api.deserializer.DateUTCDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UserSubscriptionApiResponse(
    @SerializedName("status") var status: SubscriptionStatusApiResponse,
    @JsonAdapter(DateUTCDeserializer::class) @SerializedName("endDate") var endDate: Long = 0
)
