/*
 * Room data access for channels, EPG timelines and items, media items and dynamic row
 * configuration. Most writes are REPLACE inserts, and the replace methods pair a table wipe with a
 * bulk insert inside one transaction, so readers and Flow observers see either the old data or the
 * new. EPG data spans two tables, epg_channel for timelines and epg_item for their items, and
 * replaceEPGItems and deleteEPG clear both. Reads are either one-shot suspend queries or Flows
 * that emit again when their tables change, and getLiveEPGAndNext picks the current and the
 * following item for a channel.
 */
package com.melbelia.common.data.common.local.impl.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.ChannelDb
import app.db.EPGItemDb
import app.db.EPGTimelineDb
import app.db.EPGTimelineWithItems
import com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb.MediaTypeDb
import kotlinx.coroutines.flow.Flow

@Dao
interface EpgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannels(media: List<ChannelDb>)

    /**
     * With ABORT, a primary-key clash throws and rolls back the insert, rather than overwriting as
     * insertChannels does.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertChannelList(channelDbs: ArrayList<ChannelDb>)

    /**
     * Emits the most recently updated [EPGTimelineDb], or null when there is none.
     */
    @Query("SELECT * FROM epg_channel ORDER BY updateTime DESC LIMIT 1")
    fun observeEPGUpdates(): Flow<EPGTimelineDb?>

    @Transaction
    @Query("SELECT * FROM epg_channel WHERE channelId = :channelId")
    suspend fun getChannelEpg(channelId: String): EPGTimelineWithItems?

    @Query("SELECT * FROM epg_channel ORDER BY updateTime DESC LIMIT 1")
    suspend fun getLastEPGUpdate(): EPGTimelineDb?

    /**
     * EPG update time, or 0 when no EPG is stored.
     */
    suspend fun getEPGUpdateTime() = getLastEPGUpdate()?.updateTime ?: 0L

    @Query("SELECT * FROM channel WHERE streamType = 'TV'")
    suspend fun getChannels(): List<ChannelDb>

    /**
     * Emits the stored channels again each time the channel table changes.
     */
    @Query("SELECT * FROM ChannelDB")
    fun observeChannels(): Flow<List<ChannelDb>>

    /**
     * Only TV rows are deleted before the insert, because deleteAllChannels filters on streamType.
     * Other channel rows stay, and REPLACE can overwrite them by key.
     */
    @Transaction
    suspend fun replaceChannels(channels: List<ChannelDb>) {
        deleteAllChannels()
        insertChannels(channels)
    }

    @Transaction
    suspend fun replaceEPGItems(items: List<EPGTimelineWithItems>) {
        deleteAllEpgData()
        deleteEPGChannels()
        // Each timeline is collected into an ArrayList, as insertEPGChannels requires, and the
        // items below are flattened the same way.
        insertEPGChannels(timelines = arrayListOf<EPGTimelineDb>().apply {
            items.forEach { item ->
                add(item.timeline)
            }
        })
        insertEPGItems(items = arrayListOf<EPGItemDb>().apply {
            items.forEach { item ->
                addAll(item.items)
            }
        })
    }

    @Transaction
    suspend fun replaceDynamicRowsConfig(rows: List<DynamicRowConfigDb>) {
        deleteDynamicRowsConfig()
        insertDynamicRowsConfig(rows = rows)
    }

    @Transaction
    suspend fun deleteEPG() {
        deleteAllEpgData()
        deleteEPGChannels()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMediaItems(media: List<MediaItemDb>)

    @Transaction
    suspend fun replaceMediaItems(items: List<MediaItemDb>) {
        // An empty list does nothing. Only rows matching the first item's type and rowId are
        // cleared, so the list is expected to hold one type and one row. A null rowId matches
        // nothing in SQL, so no rows are deleted in that case.
        if (items.isEmpty().not()) {
            deleteMediaItems(items.first().type, items.first().rowId)
            insertMediaItems(items)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRawMediaItems(media: ArrayList<MediaItemDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEPGChannels(timelines: ArrayList<EPGTimelineDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDynamicRows(rows: ArrayList<DynamicRowConfigDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDynamicRowsList(rows: ArrayList<DynamicRowConfigDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEPGItems(items: ArrayList<EPGItemDb>)

    @Query("DELETE FROM epg_channel")
    suspend fun deleteEPGChannels()

    @Query("DELETE FROM channel")
    suspend fun deleteChannels()

    @Query("DELETE FROM channel WHERE streamType = 'TV'")
    suspend fun deleteAllChannels()

    @Query("DELETE FROM dynamic_row_config")
    suspend fun deleteDynamicRowsConfig()

    @Query("SELECT * FROM dynamic_row_config WHERE rowId = :id ORDER BY orderId ASC")
    suspend fun getDynamicRowsConfig(id: String): List<DynamicRowConfigDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDynamicRowsConfig(rows: List<DynamicRowConfigDb>)

    @Query(
        "SELECT * FROM media_item " +
        "WHERE mediaType = :type " +
        "AND rowId = :channelId " +
        "ORDER BY contentId DESC"
    )
    suspend fun getMediaItemsByType(type: MediaTypeDb, channelId: String): List<MediaItemDb>

    @Query("SELECT * FROM media_item WHERE rowId = :channelId")
    suspend fun getMediaItems(channelId: String): List<MediaItemDb>

    /**
     * Returns at most two items whose end or start lies after :time, ordered by start. With time
     * 1000, an item running 900–1100 and one running 1100–1200 both pass, giving the current item
     * and then the next.
     */
    @Query(
        "SELECT * FROM epg_item " +
        "WHERE channelId = :channelId " +
        "AND (time_end > :time " +
        "OR time > :time) " +
        "ORDER BY time ASC " +
        "LIMIT 2"
    )
    suspend fun getEPGsInRange(channelId: String?, time: Long): List<EPGItemDb>

    @Query("DELETE FROM epg_item")
    suspend fun deleteAllEpgData()

    @Transaction
    suspend fun getLiveEPGAndNext(channelId: String?, time: Long): Pair<EPGItemDb?, EPGItemDb?> {
        // When there is no channel, or fewer than two items match, the missing positions are null.
        if (channelId == null) return null to null
        return getEPGsInRange(channelId, time).let { epgList ->
            epgList.getOrNull(0) to epgList.getOrNull(1)
        }
    }

    @Query(
        "DELETE FROM media_item " +
        "WHERE mediaType = :type " +
        "AND rowId = :rowId"
    )
    suspend fun deleteMediaItems(type: MediaTypeDb, rowId: String?)
}
