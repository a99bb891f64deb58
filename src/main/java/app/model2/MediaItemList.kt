/*
 * Holds a total count and a MediaItem list, and items simply returns data.
 */
package app.model2

import com.melbelia.common.domain.model.MediaItem

data class MediaItemList(
    val total: Int,
    val data: List<MediaItem>
) {
    val items: List<MediaItem>
        get() = data
}
