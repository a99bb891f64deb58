/*
 * Declares a suspending, limited fetch of media related to one item.
 */
package app.data.media

import api.model.Result2
import com.melbelia.common.domain.model.MediaItem

interface RelatedMediaRepository {
    suspend fun fetchRelated(mediaItem: MediaItem, limit: Int): Result2<List<MediaItem>>
}
