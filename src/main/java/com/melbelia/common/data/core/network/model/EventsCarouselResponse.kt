/*
 * Gson model with one flag, read from the hidden JSON field.
 */
package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

data class EventsCarouselResponse(
    @SerializedName("hidden") val hidden: Boolean
)
