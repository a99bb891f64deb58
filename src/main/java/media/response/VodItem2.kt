/*
 * Gson-mapped VOD item: _id fills itemId, assets_data fills assets, and meta holds the title and
 * other descriptive fields. Because the fields have initializers, isVod starts as true and type
 * starts as MOVIE unless they are set.
 */
package media.response

import com.melbelia.common.data.media.network.api.model.VODItemType
import com.google.gson.annotations.SerializedName as FieldName

open class VodItem2 {
    @FieldName("_id")
    var itemId: String? = null

    @FieldName("meta")
    var meta: MediaItemVODMeta? = null

    @FieldName("assets_data")
    var assets: MediaItemVODAssets? = null

    @FieldName("isVOD")
    var isVod: Boolean = true

    @FieldName("type")
    var type: VODItemType = VODItemType.MOVIE
}
