/*
 * Declares the store's operations as suspend functions, apart from getChannelsAsFlow, which hands
 * back a Flow for observers, and the isChannelsRetrieved and setChannelsRetrieved pair, which read
 * and set a flag without suspending.
 */
package com.melbelia.common.domain.media.local

import api.model.Result2
import app.model2.EPGChannel as EPGChannel2
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import kotlinx.coroutines.flow.Flow

/**
 * Channels, EPG, media rows and the small lists (recent searches, last played channels, last
 * received channel ids) kept on the device. MediaLocalSourceImp implements it over EpgDao and the
 * shared preferences.
 */
interface MediaLocalSource {
    suspend fun saveChannels(channels: List<MediaChannel>)
    suspend fun getDBMediaList(type: MediaType?, channelId: String): List<MediaItem>
    /**
     * The outcome comes back as a Result2 value.
     */
    suspend fun deleteData(): Result2<Unit>
    suspend fun saveMediaList(rowId: String, mediaItems: List<MediaItem>)
    suspend fun getChannels(): List<MediaChannel>
    fun getChannelsAsFlow(): Flow<List<MediaChannel>>
    suspend fun replaceEPGItems(epgChannels: List<EPGChannel2>)
    suspend fun getEPGUpdateTime(): Long
    fun isChannelsRetrieved(): Boolean
    fun setChannelsRetrieved()
    suspend fun getPageCount(): Int
    suspend fun saveEPGRetentionDays(days: Int)
    /**
     * Either side of the returned pair may be null.
     */
    suspend fun getLiveEPGItem(epgSync: String, offset: Long): Pair<EPGItem?, EPGItem?>
    /**
     * epgSync is nullable here, unlike in getLiveEPGItem.
     */
    suspend fun getChannelEPGItems(epgSync: String?): List<EPGItem>
    suspend fun getRecentSearches(): List<String>
    suspend fun addRecentSearch(query: String)
    suspend fun saveLastPlayedChannel(channelId: String)
    suspend fun getLastNPlayedChannels(): List<String>
    /**
     * Channel ids are handled as a Set, so duplicates collapse.
     */
    suspend fun getLastReceivedChannelIds(): Set<String>
    suspend fun saveLastReceivedChannelIds(channelIds: Set<String>)
}
