/*
 * Holds a VOD item's title metadata and assets, both null until Gson fills them.
 */
package media.response

import com.google.gson.annotations.SerializedName

class MediaItemVODData {
    @SerializedName("title")
    var title: MediaItemVODMetaItem? = null

    @SerializedName("assets_data")
    var assetsData: MediaItemVODAssets? = null
}
