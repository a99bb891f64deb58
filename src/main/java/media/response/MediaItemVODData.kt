package media.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields start null, so callers must check before reading title or assets.
 */
class MediaItemVODData {
    @b_2("title")
    var title: MediaItemVODMetaItem? = null

    @b_2("assets_data")
    var assetsData: MediaItemVODAssets? = null
}
