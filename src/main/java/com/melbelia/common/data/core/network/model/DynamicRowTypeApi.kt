package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName as b_2

internal enum class DynamicRowTypeApi() {
    /**
     * CHANNEL is tagged "tvlive", a string unlike its constant name.
     */
    @b_2(value = "tvlive")
    CHANNEL,

    @b_2(value = "movie")
    MOVIE,

    @b_2(value = "tvshow")
    TV_SHOW,

    @b_2(value = "event")
    EVENT
}
