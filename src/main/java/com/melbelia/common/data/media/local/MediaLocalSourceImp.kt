/*
 * Stores and reads channels, media items, EPG timelines and small string lists such as recent
 * searches and recently played channels. Domain models are converted to database rows when saved,
 * and rows are converted back to domain models when read, either by hand or through the two
 * mappers. Channel, media and EPG rows go through the DAO. Flags and grouped string lists go
 * through the content repository under fixed group keys. Most calls are wrapped in withContext on
 * the io dispatcher, and EPG timelines are stamped with the same clock that the live-item lookup
 * uses.
 */
package com.melbelia.common.data.media.local

import api.model.Result2
import app.db.CategoryItemDb
import app.db.ChannelDb
import app.db.EPGItemDb
import app.db.EPGTimelineDb
import app.db.EPGTimelineWithItems
import app.mapper.EpgDataMapper
import app.mapper.MediaMapper
import app.model2.EPGChannel as EPGChannel2
import app.repository2.ContentRepository
import androidx.diffing.TimeProvider
import com.melbelia.common.data.common.local.impl.database.EpgDao
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb
import com.melbelia.common.domain.media.local.MediaLocalSource
import com.melbelia.common.domain.model.Category
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import viewutil.ViewUtils.toArrayList

/**
 * Holds no state of its own beyond the injected collaborators, so every call goes straight to the
 * DAO or the repository and nothing is cached between calls.
 */
class MediaLocalSourceImp(
    private val localSharedPreferences: ContentRepository,
    private val epgDao: EpgDao,
    private val timeProvider: TimeProvider,
    private val mediaDataMapper: MediaMapper,
    private val epgDataMapper: EpgDataMapper,
    private val dispatcherProvider: DispatcherProvider,
) : MediaLocalSource {

    override suspend fun saveChannels(channels: List<MediaChannel>) {
        withContext(dispatcherProvider.io) {
            // The ChannelDb constructor arguments are positional, so their order must stay in step
            // with that constructor or fields will silently land in the wrong columns.
            val channelsList = channels.map {
                ChannelDb(
                    it.id, it.title, it.epgSync, it.order,
                    it.categoriesSlug, it.playUrl, it.imageUrl,
                    it.isCachup, it.guid, it.isNpvr,
                    it.isRestart
                )
            }
            // The whole mapped list is handed to the DAO in a single call rather than one call per
            // channel.
            epgDao.replaceChannels(channelsList)
        }
    }

    /**
     * A null type reads every media item of the channel. A non-null type is first converted with
     * toMediaTypeDb and filtered on, so FILM queries getMediaItemsByType(toMediaTypeDb(FILM),
     * channelId).
     */
    override suspend fun getDBMediaList(type: MediaType?, channelId: String): List<MediaItem> {
        return withContext(dispatcherProvider.io) {
            (type?.let { epgDao.getMediaItemsByType(mediaDataMapper.toMediaTypeDb(it), channelId) } ?: epgDao.getMediaItems(channelId)).map {
                MediaItem(
                    it.id, it.channelId, it.title, it.description, it.startSeconds,
                    it.endSeconds, it.year, it.image, it.categories.map { category -> Category(category.displayName, category.slug) }, it.season, it.episode, it.streamUrl,
                    when (it.type) {
                        // This when is used as an expression and has no else branch, so it
                        // compiles only while it covers every MediaTypeDb value. A new database
                        // type must be mapped here.
                        MediaItemDb.MediaTypeDb.FILM -> MediaType.FILM
                        MediaItemDb.MediaTypeDb.SERIES -> MediaType.SERIES
                    }, it.rating, it.guid, it.isVOD
                )
            }
        }
    }

    /**
     * The three deletes run in this order on the io dispatcher. There is no try/catch, so an
     * exception from the DAO propagates to the caller instead of becoming a Result2 value.
     */
    override suspend fun deleteData(): Result2<Unit> {
        return withContext(dispatcherProvider.io) {
            epgDao.deleteChannels()
            epgDao.deleteDynamicRowsConfig()
            epgDao.deleteAllChannels()
            localSharedPreferences.getCurrentUser()
            Result2.Success(Unit)
        }
    }

    override suspend fun saveMediaList(
        rowId: String,
        mediaItems: List<MediaItem>,
    ) {
        withContext(dispatcherProvider.io) {
            // Each item is tagged with rowId as its last column, and its channelEpgSync fills the
            // channel slot of the row.
            epgDao.replaceMediaItems(mediaItems.map {
                MediaItemDb(
                    it.id,
                    it.channelEpgSync,
                    it.title,
                    it.description,
                    it.start,
                    it.end,
                    it.icon,
                    it.cover,
                    it.categories.map { category ->
                        CategoryItemDb(
                            category.displayName,
                            category.slug
                        )
                    },
                    it.episode,
                    it.season,
                    it.streamUrl,
                    mediaDataMapper.toMediaTypeDb(it.type),
                    it.country,
                    it.resumePosition,
                    it.isWatched,
                    rowId,
                )
            })
        }
    }

    /**
     * This method has no withContext, so the DAO call runs on whatever dispatcher the caller is
     * using.
     */
    override suspend fun getChannels(): List<MediaChannel> {
        return epgDao.getChannels().map {
            mediaDataMapper.mapChannelDb(it)
        }
    }

    /**
     * The mapping is applied again on every emission of observeChannels and runs in the
     * collector's context.
     */
    override fun getChannelsAsFlow(): Flow<List<MediaChannel>> = epgDao.observeChannels().map {
        it.map { channel -> mediaDataMapper.mapChannelDb(channel) }
    }

    override suspend fun replaceEPGItems(epgChannels: List<EPGChannel2>) {
        withContext(dispatcherProvider.io) {
            val epgItems = epgChannels.map {
                // The clock is read once per channel, so the timelines in one batch can differ by
                // a few milliseconds. A channel whose epgItems is null still gets a timeline row
                // with an empty item list.
                EPGTimelineWithItems(
                    EPGTimelineDb(
                        updateTime = timeProvider.currentTimeMillis(),
                        epgSync = it.epgSync
                    ),
                    it.epgItems?.map { epgItem ->
                        EPGItemDb(
                            epgItem.title,
                            epgItem.epgSync,
                            epgItem.description,
                            epgItem.start,
                            epgItem.end,
                            epgItem.recorded,
                            epgItem.streamUrl,
                            epgItem.icon,
                            epgItem.season,
                            epgItem.episode,
                            epgItem.year,
                            epgItem.country,
                            epgItem.rating,
                            epgItem.categories,
                            epgItem.directors,
                            epgItem.actors,
                        )
                    } ?: emptyList()
                )
            }
            epgDao.replaceEPGItems(epgItems)
        }
    }

    override suspend fun getEPGUpdateTime(): Long {
        return withContext(dispatcherProvider.io) {
            epgDao.getEPGUpdateTime()
        }
    }

    override fun isChannelsRetrieved(): Boolean {
        // Reads the same key that setChannelsRetrieved writes.
        return localSharedPreferences.hasItem("channels_retrieved")
    }

    override fun setChannelsRetrieved() {
        localSharedPreferences.setFlag("channels_retrieved", true)
    }

    override suspend fun getPageCount(): Int {
        return localSharedPreferences.getPageCount()
    }

    override suspend fun saveEPGRetentionDays(days: Int) {
        withContext(dispatcherProvider.io) {
            localSharedPreferences.getItemById(days)
        }
    }

    override suspend fun getLiveEPGItem(epgSync: String, offset: Long): Pair<EPGItem?, EPGItem?> {
        return withContext(dispatcherProvider.io) {
            // The reference time is now minus offset. With now at 1_000_000 ms and an offset of
            // 60_000, the query uses 940_000, so a positive offset looks into the past.
            val items = epgDao.getLiveEPGAndNext(epgSync, timeProvider.currentTimeMillis() - offset)
            // Each half of the pair is mapped only when it is non-null, so a missing current or
            // next programme stays null.
            Pair(
                items.first?.let { epgDataMapper.mapEpgItemDb(it) },
                items.second?.let { epgDataMapper.mapEpgItemDb(it) }
            )
        }
    }

    override suspend fun getChannelEPGItems(epgSync: String?): List<EPGItem> {
        return withContext(dispatcherProvider.io) {
            // A null epgSync, or a channel with no stored timeline, yields an empty list rather
            // than null.
            epgSync?.let {
                epgDao.getChannelEpg(it)?.items?.map { epg ->
                    epgDataMapper.mapEpgItemDb(epg)
                }
            } ?: emptyList()
        }
    }

    override suspend fun getRecentSearches(): List<String> {
        return withContext(dispatcherProvider.io) {
            // Uses the same group key that addRecentSearch writes under.
            localSharedPreferences.getItemsByGroup("recent_searches").toList()
        }
    }

    override suspend fun addRecentSearch(query: String) {
        withContext(dispatcherProvider.io) {
            localSharedPreferences.fetchPage("recent_searches", query, true)
        }
    }

    override suspend fun saveLastPlayedChannel(channelId: String) {
        withContext(dispatcherProvider.io) {
            // The list is kept most-recent-first. For example, [a..j] (10 ids) plus a new k drops
            // j and gives [k, a..i]. Replaying c, which is already in the list, removes c first,
            // so nothing is dropped and c moves to the front.
            val currentList = ArrayDeque(localSharedPreferences.getItemsByGroup("last_played_channels"))

            // Remove if already exists to move to front
            if (currentList.contains(channelId)) {
                currentList.remove(channelId)
            }
            // Limit to last 10
            if (currentList.size == 10) {
                currentList.removeLast()
            }
            currentList.addFirst(channelId)
            // The id list is passed in its deque order, so the newest id is written first.
            localSharedPreferences.saveItems("last_played_channels", currentList.toList())
        }
    }

    override suspend fun getLastNPlayedChannels(): List<String> {
        // Returns the ids in stored order, so index 0 is the most recently played channel. Unlike
        // saveLastPlayedChannel, this read does not switch to the io dispatcher.
        return localSharedPreferences.getItemsByGroup("last_played_channels").toArrayList()
    }

    override suspend fun getLastReceivedChannelIds(): Set<String> {
        return withContext(dispatcherProvider.io) {
            localSharedPreferences.getFavorites()
        }
    }

    override suspend fun saveLastReceivedChannelIds(channelIds: Set<String>) {
        withContext(dispatcherProvider.io) {
            localSharedPreferences.getItemsByIds(channelIds)
        }
    }
}
