/*
 * Describes one channel in the channel list: its id, provider, title, ordering, status,
 * categories, stream sources and artwork, plus three Boolean feature flags that default to false.
 */
package media.response

import com.google.gson.annotations.SerializedName

/**
 * Sources appear both here and inside assetsData, so a live URL may sit in either place. Order
 * defaults to 0 when the key is missing.
 */
data class MediaChannelResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("provider")
    var provider: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("epgSync")
    var epgSync: String? = null,
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("status")
    var status: String,
    @SerializedName("categories")
    var categories: List<MediaChannelCategory>,
    @SerializedName("sources")
    var sources: MediaChannelSources? = null,
    @SerializedName("assets_data")
    var assetsData: MediaChannelAssetsData? = null,
    @SerializedName("isCachup")
    var isCachup: Boolean = false,
    @SerializedName("isNpvr")
    var isNpvr: Boolean = false,
    @SerializedName("isRestart")
    var isRestart: Boolean = false,
)
