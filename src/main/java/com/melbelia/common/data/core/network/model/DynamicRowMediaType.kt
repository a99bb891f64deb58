package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName

internal enum class DynamicRowMediaType() {
    /**
     * These SerializedName strings repeat those on MOVIE and TV_SHOW in DynamicRowTypeApi.
     */
    @SerializedName(value = "movie")
    MOVIE,

    @SerializedName(value = "tvshow")
    TV_SHOW
}
