/*
 * Reads the id, meta, assets and VOD flag from a VodItem2 once, at construction, and keeps them
 * alongside categories.
 */
package media.response

class VodItemSummary(item: VodItem2, val categories: List<MediaItemVODCategory>) {
    val itemId: String? = item.itemId
    val meta: MediaItemVODMeta? = item.meta
    val assets: MediaItemVODAssets? = item.assets
    val vod: Boolean = item.isVod
}
