package app.subscription

import com.melbelia.common.data.billing.network.api.model.SubscriptionStatusApiResponse
import com.melbelia.common.data.common.network.api.deserializer.DateUTCDeserializer
import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * endDate defaults to 0 when absent; status has no default.
 */
data class UserSubscriptionApiResponse(
    @b_2("status") var status: SubscriptionStatusApiResponse,
    @a_2(DateUTCDeserializer::class) @b_2("endDate") var endDate: Long = 0
)
