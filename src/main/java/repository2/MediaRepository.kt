/*
 * Declares the suspending media data contract: paged and filtered item lists, search, series,
 * channels, EPG entries, and a few counters and string lists. Most results come wrapped in
 * Resource, the alias for Result2. A few return plain values, LiveData or a Flow, so callers
 * handle each shape in its own way.
 */
package repository2

import request.MediaRequest
import androidx.lifecycle.LiveData
import api.model.Result2 as Resource
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import app.model2.MediaItemList
import app.model2.SerieItem as SearchFilter
import kotlinx.coroutines.flow.Flow

/**
 * Provides access to media items, series, channels and EPG data.
 */
interface MediaRepository {
    /**
     * Each of the three filters is nullable.
     */
    suspend fun getFiltered(
        type: MediaType,
        page: Int,
        categories: List<String>?,
        countries: List<String>?,
        query: String?
    ): Resource<MediaItemList>
    /**
     * Returns Any?, so callers must check and cast the result themselves.
     */
    suspend fun search(query: String, filter: SearchFilter?, type: MediaType): Any?
    suspend fun isAvailable(): Boolean
    suspend fun getTitle(): String?
    suspend fun getSerie(request: MediaRequest): Resource<Serie>
    suspend fun getCount(): Int
    /**
     * Both sides of the Pair are nullable, so either EPGItem can be absent inside the Resource.
     */
    suspend fun getEpgPair(
        key: String,
        type: String,
        limit: Boolean,
        offset: Long
    ): Resource<Pair<EPGItem?, EPGItem?>>
    suspend fun getHome(): Resource<Unit>
    suspend fun getMediaPage(type: MediaType, query: String): Resource<MediaItemList>
    suspend fun getEpg(epgId: String): Resource<List<EPGItem>>
    suspend fun getEpgForDay(channelId: String): Resource<List<EPGItem>>
    /**
     * Returns a Flow that may emit several Resource values, not a single result, so callers
     * collect it.
     */
    suspend fun observeChannels(refresh: Boolean): Flow<Resource<List<MediaChannel>>>
    suspend fun getLiveStatus(): LiveData<Boolean>
    suspend fun getChannels(limit: Boolean): Resource<List<MediaChannel>>
    suspend fun getMediaItems(params: MediaRequest): Resource<List<MediaItem>>
    suspend fun getRecent(): List<String>
    suspend fun getStringList(): List<String>
    /**
     * These two calls return nothing, so RepositoryAdapter.loadDetails can only trigger the load
     * and cannot pass data back.
     */
    suspend fun getMediaById(id: String)
    suspend fun getMediaBySlug(catCrumb: String)
    suspend fun observeSettings(limit: Boolean): Resource<Any>
}
