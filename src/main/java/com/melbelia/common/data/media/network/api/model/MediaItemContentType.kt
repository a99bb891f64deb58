/*
 * Gson maps the JSON strings "epg" and "vod" to these two content kinds.
 */
package com.melbelia.common.data.media.network.api.model

import com.google.gson.annotations.SerializedName

enum class MediaItemContentType {
    @SerializedName("epg")
    EPG,

    @SerializedName("vod")
    VOD
}
