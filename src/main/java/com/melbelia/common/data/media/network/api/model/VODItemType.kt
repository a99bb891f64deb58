/*
 * Gson maps the JSON values "movie", "tvshow" and "tvlive" to these three item types, with
 * "tvshow" read as SERIE.
 */
package com.melbelia.common.data.media.network.api.model

import com.google.gson.annotations.SerializedName

enum class VODItemType {
    @SerializedName("movie")
    MOVIE,

    @SerializedName("tvshow")
    SERIE,

    @SerializedName("tvlive")
    TV_LIVE
}
