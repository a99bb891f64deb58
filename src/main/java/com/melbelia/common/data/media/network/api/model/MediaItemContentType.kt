package com.melbelia.common.data.media.network.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant is tagged with a lowercase string matching its name.
 */
enum class MediaItemContentType {
    @b_2("epg")
    EPG,

    @b_2("vod")
    VOD
}
