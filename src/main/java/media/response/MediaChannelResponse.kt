package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * id, provider, title, status and categories are required. order defaults to 0, and the three
 * feature flags default to false.
 */
data class MediaChannelResponse(
    @b_2("id")
    var id: String,
    @b_2("provider")
    var provider: String,
    @b_2("title")
    var title: String,
    @b_2("epgSync")
    var epgSync: String? = null,
    @b_2("order")
    var order: Int = 0,
    @b_2("status")
    var status: String,
    @b_2("categories")
    var categories: List<MediaChannelCategory>,
    @b_2("sources")
    var sources: MediaChannelSources? = null,
    @b_2("assets_data")
    var assetsData: MediaChannelAssetsData? = null,
    @b_2("isCachup")
    var isCachup: Boolean = false,
    @b_2("isNpvr")
    var isNpvr: Boolean = false,
    @b_2("isRestart")
    var isRestart: Boolean = false,
)
