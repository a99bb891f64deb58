/*
 * Gson model of a menu list: the items array as DynamicMenuResponse entries.
 */
package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

data class DynamicMenuListResponse(
    @SerializedName("items") val items: List<DynamicMenuResponse>
)
