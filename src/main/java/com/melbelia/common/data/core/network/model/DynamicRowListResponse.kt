package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.melbelia.common.data.common.network.api.deserializer.DynamicRowListConfigDeserializer
import rowapi.DynamicRowResponse

/**
 * The dashboard's row configuration; rows of an unknown type are dropped while reading.
 */
data class DynamicRowListResponse(
    @JsonAdapter(DynamicRowListConfigDeserializer::class)
    @SerializedName("items") val items: List<DynamicRowResponse>
)
