/*
 * Subscription states as they appear in JSON; Gson reads the lowercase strings into these
 * constants.
 */
package com.melbelia.common.data.billing.network.api.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionStatusApiResponse {
    @SerializedName("ongoing")
    ONGOING,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("none")
    NONE,
}
