package com.melbelia.common.data.core.network.model

import com.google.gson.annotations.SerializedName as b_2

internal enum class DynamicRowMediaType() {
    /**
     * These b_2 strings repeat those on MOVIE and TV_SHOW in DynamicRowTypeApi.
     */
    @b_2(value = "movie")
    MOVIE,

    @b_2(value = "tvshow")
    TV_SHOW
}
