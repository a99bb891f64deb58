/*
 * Gives Gson the wire string for each dynamic row type.
 */
package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

internal enum class DynamicRowTypeApi() {
    /**
     * Here the wire value differs from the constant name.
     */
    @SerializedName(value = "tvlive")
    CHANNEL,

    @SerializedName(value = "movie")
    MOVIE,

    @SerializedName(value = "tvshow")
    TV_SHOW,

    @SerializedName(value = "event")
    EVENT
}
