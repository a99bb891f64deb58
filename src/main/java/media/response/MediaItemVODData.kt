package media.response

import ma.b_2

/**
 * Both fields start null, so callers must check before reading title or assets.
 */
class MediaItemVODData {
    @b_2("title")
    var title: VodLocalizedText? = null

    @b_2("assets_data")
    var assetsData: MediaItemVODAssets? = null
}
