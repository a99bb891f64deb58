package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the home menu; state tells whether it is shown.
 */
data class DynamicMenuResponse(
    @SerializedName("menuId") val menuId: String,
    @SerializedName("menuName") val menuName: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("position") val position: Int,
    @SerializedName("state") val state: Boolean
)
