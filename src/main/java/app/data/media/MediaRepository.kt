/*
 * Declares suspending media-list fetches: a full list by type and sort key, and filtered pages
 * that continue after an optional last item.
 */
package app.data.media

import api.model.Result2
import app.model2.MediaItemList
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType

interface MediaRepository {
    suspend fun fetchMediaList(mediaType: MediaType, sort: String): Result2<MediaItemList>
    suspend fun fetchMediaItemPage(type: MediaType, page: Int, categoryFilter: List<String>?, countryFilter: List<String>?, languageFilter: String?, lastObject: MediaItem?): Result2<MediaItemList>
}
