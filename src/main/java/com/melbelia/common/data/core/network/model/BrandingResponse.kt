package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The company's logo, colour and whether the events carousel shows.
 */
data class BrandingResponse(
    @SerializedName("logoUrl") val logoUrl: String,
    @SerializedName("primaryColor") val primaryColor: String,
    @SerializedName("eventsCarousel") val eventsCarousel: EventsCarouselResponse
)
