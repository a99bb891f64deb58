/*
 * Implements MediaRepository by sending each call either to the remote media source or to the
 * local stores: the local media source, the core local cache and an in-memory channel cache.
 * Channel loading fills all three places and compares the received channel ids with the last saved
 * set; when they differ it forces an EPG refresh. EPG refreshes are throttled by a saved update
 * time and gated by a boolean LiveData from the lifecycle repository, which is switched on around
 * the fetch and off in a finally block. Filtered listings and channels are written to local
 * storage so later page, EPG and title calls can be answered without the network.
 */
package com.melbelia.common.data.melbelia

import android.annotation.SuppressLint
import request.MediaRequest as MediaRequestParams
import androidx.lifecycle.LiveData
import channel.cache.ChannelCache
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import app.cache.local.LocalCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.melbelia.common.domain.media.local.MediaLocalSource
import media.remote.MediaRemoteDataSource
import app.model2.MediaItemList
import app.model2.SerieItem as SerieInfo
import repository2.LifecycleRepository
import repository2.MediaRepository
import media.response.MediaRequest
import api.model.Result2 as Result
import androidx.diffing.TimeProvider
import java.security.InvalidParameterException
import kotlin.coroutines.coroutineContext

class MelbeliaRepositoryImp(
    private val repositorySynchronization: LifecycleRepository,
    private val mediaNetworkSource: MediaRemoteDataSource,
    private val coreLocalSource: LocalCacheSource,
    private val mediaLocalSource: MediaLocalSource,
    private val cacheSource: ChannelCache,
    private val timeProvider: TimeProvider
) : MediaRepository {

    /**
     * Nothing is fetched here; the three local stores are cleared in turn and success is always
     * returned.
     */
    override suspend fun getHome(): Result<Unit> {
        coreLocalSource.clearAll()
        mediaLocalSource.deleteData()
        cacheSource.clear()

        return Result.Success(Unit)
    }

    override suspend fun getSerie(item: MediaRequestParams): Result<Serie> {
        return mediaNetworkSource.fetchSeries(item)
    }

    override suspend fun getStringList(): List<String> {
        return mediaLocalSource.getRecentSearches()
    }

    override suspend fun getMediaById(id: String) {
        mediaLocalSource.addRecentSearch(id)
    }

    override suspend fun getMediaBySlug(slug: String) {
        mediaLocalSource.saveLastPlayedChannel(slug)
    }

    /**
     * Returns the fetch error as is; otherwise success, including when the pull is skipped.
     */
    override suspend fun observeSettings(forceRefresh: Boolean): Result<Any> {
        // The EPG is pulled again at most every three hours unless a refresh is forced
        val lastPullTime = mediaLocalSource.getEPGUpdateTime() + 10800000
        val shouldPull = lastPullTime < timeProvider.now() || forceRefresh
        // A null LiveData value does not equal false, so it also skips the pull, just like true
        // does.
        return if (shouldPull && repositorySynchronization.getLifecycleOwner().value == false) {
            repositorySynchronization.getDefaultPlaylist(true)
            try {
                val result = mediaNetworkSource.fetchCategories()
                if (result is Result.Success) {
                    mediaLocalSource.replaceEPGItems(result.value)
                } else if (result is Result.Error) {
                    // Returning from inside try still runs the finally block below before the
                    // error reaches the caller.
                    return result
                }

                Result.Success(Unit)
            } finally {
                // A failed fetch and a thrown one reset it too, so later pulls are not skipped.
                repositorySynchronization.getDefaultPlaylist(false)
            }

        } else {
            Result.Success(Unit)
        }
    }

    /**
     * SERIES requires a non-null serie, since it is force-unwrapped; any type other than FILM or
     * SERIES throws.
     */
    override suspend fun search(query: String, serie: SerieInfo?, type: MediaType): Result<*> {
        return when (type) {
            MediaType.FILM -> mediaNetworkSource.fetchMediaItem(query)
            MediaType.SERIES -> getSerie(serie!!)
            else -> throw InvalidParameterException("Can't get detail of a episode")
        }
    }

    override suspend fun getCount(): Int {
        return mediaLocalSource.getPageCount()
    }

    override suspend fun getMediaItems(item: MediaRequestParams): Result<List<MediaItem>> {
        return mediaNetworkSource.fetchMediaItems(item)
    }

    override suspend fun getMediaPage(type: MediaType, category: String):
        Result<MediaItemList> {
        // The count is the size of the locally stored list, so this never reports more items than
        // were saved.
        val items = mediaLocalSource.getDBMediaList(type, category)
        return Result.Success(
            MediaItemList(
                count = items.size,
                items = items,
            )
        )
    }

    override suspend fun getRecent(): List<String> {
        return mediaLocalSource.getLastNPlayedChannels()
    }

    override suspend fun getEpg(channelId: String): Result<List<EPGItem>> {
        return Result.Success(mediaLocalSource.getChannelEPGItems(channelId))
    }

    override suspend fun getEpgForDay(channelId: String): Result<List<EPGItem>> {
        return mediaNetworkSource.fetchEpgItems(channelId)
    }

    override suspend fun isAvailable(): Boolean {
        // True only when channels have been retrieved before and the stored list is empty; false
        // if they were never retrieved.
        if (mediaLocalSource.isChannelsRetrieved()) return mediaLocalSource.getChannels().isEmpty()
        return false
    }

    override suspend fun observeChannels(forceRefresh: Boolean): Flow<Result<List<MediaChannel>>> {
        // On first use the fetch finishes before the flow is returned; later forced refreshes run
        // concurrently.
        if (!mediaLocalSource.isChannelsRetrieved()) {
            getLiveTVMedia(forceRefresh = true)
        } else {
            if (forceRefresh) {
                // The scope is built from the caller's context, so the launched refresh becomes a
                // child of the caller's job rather than running detached.
                CoroutineScope(coroutineContext).launch {
                    getLiveTVMedia(forceRefresh = true)
                }
            }
        }
        // Each list the local source emits is wrapped in Result.Success, so this flow never emits
        // an error.
        return mediaLocalSource.getChannelsAsFlow().map {
            Result.Success(it)
        }
    }

    override suspend fun getLiveStatus(): LiveData<Boolean> {
        return repositorySynchronization.getLifecycleOwner() as LiveData<Boolean>
    }

    override suspend fun getTitle(): String? {
        // Null when nothing has been played; otherwise the first entry of the last-played list.
        return mediaLocalSource.getLastNPlayedChannels()?.firstOrNull()
    }

    @SuppressLint("DefaultLocale")
    override suspend fun getFiltered(
        type: MediaType,
        page: Int,
        tags: List<String>?,
        genres: List<String>?,
        category: String?,
    ): Result<MediaItemList> {
        // Tags are lowercased, for example ["Drama", "NEWS"] becomes ["drama", "news"]; null or
        // empty tags become [""], so the query list is never empty.
        val categories = tags?.map {
            it.lowercase()
        }?.toMutableList() ?: mutableListOf("")

        if (categories.isEmpty()) categories.add("")

        val request = MediaRequest(
            categories = categories,
            itemType = null,
            includeItemTypes = genres ?: listOf(),
            limit = 20,
            page = page,
            recursive = true,
            sortBy = "date"
        )

        val result =
            when (type) {
                MediaType.FILM -> mediaNetworkSource.fetchVodDetails(request)
                MediaType.SERIES -> mediaNetworkSource.fetchVodItems(request)
                else -> throw InvalidParameterException("To get episodes use getSerieEpisodes")
            }

        // Only the first page of a categorised request is cached, and it replaces what
        // getMediaPage later reads for that category.
        if (result is Result.Success && page == 1 && category != null) {
            mediaLocalSource.saveMediaList(category, result.value.items)
        }
        return result
    }

    /**
     * The limit flag is passed straight through as forceRefresh.
     */
    override suspend fun getChannels(limit: Boolean): Result<List<MediaChannel>> = getLiveTVMedia(limit)

    suspend fun getLiveTVMedia(forceRefresh: Boolean): Result<List<MediaChannel>> {
        // Without forceRefresh, the in-memory cache wins whenever it holds a list, even an empty
        // one.
        if (!forceRefresh) {
            if (cacheSource.getChannels() != null) {
                return Result.Success(cacheSource.getChannels()!!)
            }
        }

        // This request carries limit 0, page 1 and the "tvlive" type, with no sorting or ordering
        // set.
        val liveRequest = MediaRequest(
            categories = listOf(""),
            itemType = "tvlive",
            includeItemTypes = emptyList(),
            limit = 0,
            page = 1,
            recursive = null,
            sortBy = null
        )
        val result = mediaNetworkSource.fetchChannels(liveRequest)

        if (result is Result.Success) {
            val channels = result.value
            val newIds = channels.map { it.id }.toSet()
            val oldIds = mediaLocalSource.getLastReceivedChannelIds()
            // A channel set that differs, for example {a, b} versus {a, c}, forces an EPG pull;
            // saving the new ids afterwards stops the same change from triggering it again.
            if (newIds != oldIds) {
                observeSettings(true)
                mediaLocalSource.saveLastReceivedChannelIds(newIds)
            }
            // The channels go to storage, the retrieved flag is set and the memory cache is
            // filled, which is the state observeChannels and isAvailable read; a failed fetch
            // changes none of it.
            mediaLocalSource.saveChannels(channels)
            mediaLocalSource.setChannelsRetrieved()
            cacheSource.setChannels(channels)
        }
        return result
    }

    override suspend fun getEpgPair(
        channelId: String,
        streamId: String,
        checkLogoUrl: Boolean,
        timestamp: Long
    ): Result<Pair<EPGItem?, EPGItem?>> {
        val epgDetail = mediaLocalSource.getLiveEPGItem(channelId, timestamp)
        // The local pair is returned when either entry was found, when the channel id is blank or
        // "none", or when checkLogoUrl is false; only otherwise is the network asked, using the
        // current time.
        return if (epgDetail.first != null ||
            epgDetail.second != null ||
            channelId.isNullOrBlank() ||
            channelId == "none" ||
            !checkLogoUrl
        ) {
            Result.Success(epgDetail)
        } else {
            return Result.Success(mediaNetworkSource.fetchStreamUrl(streamId, timeProvider.now()))
        }
    }
}

// The request and list models name these fields differently: categories is query, itemType is type,
// includeItemTypes is tags and recursive is descending; count is total and items is data.
private fun MediaRequest(
    categories: List<String>?,
    itemType: String?,
    includeItemTypes: List<String>,
    limit: Int,
    page: Int,
    recursive: Boolean?,
    sortBy: String?
) = MediaRequest(
    query = categories,
    type = itemType,
    tags = includeItemTypes,
    limit = limit,
    page = page,
    descending = recursive,
    sortBy = sortBy
)

/**
 * Lets getMediaPage build the list with the count and items names; the items extension below reads
 * data back for getFiltered.
 */
private fun MediaItemList(count: Int, items: List<MediaItem>) = MediaItemList(total = count, data = items)

private val MediaItemList.items: List<MediaItem> get() = data
