/*
 * Declares the suspend calls for remote media data. Every method except fetchStreamUrl wraps its
 * outcome in Result2, so callers branch on Success or Error.
 */
package media.remote

import api.model.Result2
import app.model2.EPGChannel
import app.model2.MediaItemList
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.Serie
import media.response.MediaRequest
import request.MediaRequest as SearchParams

interface MediaRemoteDataSource {
    suspend fun fetchMediaItems(params: SearchParams): Result2<List<MediaItem>>
    suspend fun fetchMediaItem(id: String): Result2<MediaItem>
    /**
     * Returns a bare Pair with no Result2 wrapper, and either EPGItem may be null.
     */
    suspend fun fetchStreamUrl(id: String, duration: Long): Pair<EPGItem?, EPGItem?>
    suspend fun fetchSeries(params: SearchParams): Result2<Serie>
    suspend fun fetchCategories(): Result2<List<EPGChannel>>
    /**
     * Takes media.response.MediaRequest, a different type from the SearchParams alias used by
     * fetchMediaItems and fetchSeries.
     */
    suspend fun fetchChannels(request: MediaRequest): Result2<List<MediaChannel>>
    suspend fun fetchEpgItems(id: String): Result2<List<EPGItem>>
    suspend fun fetchVodItems(request: MediaRequest): Result2<MediaItemList>
    suspend fun fetchVodDetails(request: MediaRequest): Result2<MediaItemList>
}
