package com.melbelia.common.data.media.network.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tags differ from constant names: SERIE carries "tvshow", TV_LIVE carries "tvlive".
 */
enum class VODItemType {
    @b_2("movie")
    MOVIE,

    @b_2("tvshow")
    SERIE,

    @b_2("tvlive")
    TV_LIVE
}
