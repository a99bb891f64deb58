/*
 * Stores and reads channels, EPG timelines and programmes, media items and row configuration in
 * SQLite by hand through a RoomDatabase. Each write hands db.insertAll an INSERT statement and a
 * lambda that binds one object's fields by position. Each read hands db.queryList or
 * db.observeList a query and a Cursor mapper (the to* extensions at the end) that reads columns
 * back by name, so a column's binding and its mapper must change together. List fields travel as
 * JSON text through Converters or Gson. The replace* methods, deleteEPG and getLiveEPGAndNext run
 * the EpgDao default body inside db.withTransaction.
 */
package com.melbelia.common.data.common.local.impl.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.db.CategoryItemDb
import app.db.ChannelDb
import app.db.EPGItemDb
import app.db.EPGTimelineDb
import app.db.EPGTimelineWithItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb.MediaTypeDb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The [EpgDao] that MelbeliaDatabase_Impl creates, over the tables its createAllTables makes
 * (EPGTimelineDb, EPGItemDb, ChannelDB, MediaItemDb, DynamicRowConfigDb). List columns are
 * stored as JSON text through [Converters].
 */
class EpgRoomDao(private val db: RoomDatabase) : EpgDao {

    /**
     * Turns the string-list fields into JSON text on write and back with fromJsonList on read; the
     * media categories and the row items go through gson instead.
     */
    private val converters = Converters()
    private val gson = Gson()
    /**
     * The TypeToken keeps the generic element type, so Gson builds CategoryItemDb objects for
     * media categories rather than generic maps.
     */
    private val categoryListType = object : TypeToken<List<CategoryItemDb>>() {}.type

    /**
     * With OR REPLACE, a channel whose key is already stored overwrites that row;
     * insertChannelList below uses OR ABORT, where the same conflict makes SQLite fail the
     * statement.
     */
    override suspend fun insertChannels(media: List<ChannelDb>) = insertChannels("INSERT OR REPLACE", media)

    override suspend fun insertChannelList(channelDbs: ArrayList<ChannelDb>) = insertChannels("INSERT OR ABORT", channelDbs)

    /**
     * Emits the whole ChannelDB table mapped by toChannel; with no ORDER BY, the row order is
     * whatever SQLite returns.
     */
    override fun observeChannels(): Flow<List<ChannelDb>> =
        db.observeList(arrayOf("ChannelDB"), "SELECT * FROM `ChannelDB`") { it.toChannel() }

    /**
     * Sorting by updateTime descending with LIMIT 1 leaves only the newest timeline; firstOrNull
     * turns an empty table into null.
     */
    override fun observeEPGUpdates(): Flow<EPGTimelineDb?> =
        db.observeList(arrayOf("EPGTimelineDb"), "SELECT * FROM `EPGTimelineDb` ORDER BY `updateTime` DESC LIMIT 1") { it.toTimeline() }
            .map { it.firstOrNull() }

    /**
     * Both reads run in one transaction, so the timeline and its programmes come from the same
     * state of the tables.
     */
    override suspend fun getChannelEpg(channelId: String): EPGTimelineWithItems? = db.withTransaction {
        // Only the first timeline whose epgSync equals channelId is used; when there is none, the
        // programme query is skipped and the result is null.
        db.queryList("SELECT * FROM `EPGTimelineDb` WHERE `epgSync` = ?", channelId) { it.toTimeline() }.firstOrNull()?.let { timeline ->
            EPGTimelineWithItems(
                timeline = timeline,
                items = db.queryList("SELECT * FROM `EPGItemDb` WHERE `epgSync` = ?", timeline.epgSync) { it.toEpgItem() }
            )
        }
    }

    override suspend fun getLastEPGUpdate(): EPGTimelineDb? =
        db.queryList("SELECT * FROM `EPGTimelineDb` ORDER BY `updateTime` DESC LIMIT 1") { it.toTimeline() }.firstOrNull()

    override suspend fun getChannels(): List<ChannelDb> =
        db.queryList("SELECT * FROM `ChannelDB`") { it.toChannel() }

    /**
     * withTransaction wraps the EpgDao default body, so if any of its steps throws, the whole
     * replacement rolls back; the replace methods, deleteEPG and getLiveEPGAndNext below do the
     * same.
     */
    override suspend fun replaceChannels(channels: List<ChannelDb>) =
        db.withTransaction { super.replaceChannels(channels) }

    override suspend fun replaceEPGItems(items: List<EPGTimelineWithItems>) =
        db.withTransaction { super.replaceEPGItems(items) }

    override suspend fun replaceDynamicRowsConfig(rows: List<DynamicRowConfigDb>) =
        db.withTransaction { super.replaceDynamicRowsConfig(rows) }

    override suspend fun deleteEPG() = db.withTransaction { super.deleteEPG() }

    /**
     * The List and the ArrayList entry points both end in insertMedia, with OR REPLACE.
     */
    override suspend fun insertMediaItems(media: List<MediaItemDb>) = insertMedia(media)

    override suspend fun replaceMediaItems(items: List<MediaItemDb>) =
        db.withTransaction { super.replaceMediaItems(items) }

    override suspend fun insertRawMediaItems(media: ArrayList<MediaItemDb>) = insertMedia(media)

    /**
     * A timeline whose key is already stored is replaced; updateTime is stored as an integer, so
     * the newest-first queries can order by it.
     */
    override suspend fun insertEPGChannels(timelines: ArrayList<EPGTimelineDb>) =
        db.insertAll("INSERT OR REPLACE INTO `EPGTimelineDb` (`epgSync`,`updateTime`) VALUES (?,?)", timelines) { statement, timeline ->
            statement.bindString(1, timeline.epgSync)
            statement.bindLong(2, timeline.updateTime)
        }

    /**
     * insertDynamicRows, insertDynamicRowsList and insertDynamicRowsConfig all share insertRows.
     */
    override suspend fun insertDynamicRows(rows: ArrayList<DynamicRowConfigDb>) = insertRows(rows)

    override suspend fun insertDynamicRowsList(rows: ArrayList<DynamicRowConfigDb>) = insertRows(rows)

    /**
     * The bind positions follow the statement's column list: 16 values, from 1 for title up to 16
     * for actors.
     */
    override suspend fun insertEPGItems(items: ArrayList<EPGItemDb>) =
        db.insertAll(
            "INSERT OR REPLACE INTO `EPGItemDb` (`title`,`epgSync`,`description`,`start`,`end`,`recorded`,`streamUrl`,`icon`," +
                "`season`,`episode`,`year`,`country`,`rating`,`categories`,`directors`,`actors`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            items
        ) { statement, item ->
            statement.bindString(1, item.title)
            statement.bindNullable(2, item.epgSync)
            statement.bindNullable(3, item.description)
            statement.bindLong(4, item.start)
            statement.bindLong(5, item.end)
            statement.bindLong(6, if (item.recorded) 1L else 0L)
            statement.bindNullable(7, item.streamUrl)
            statement.bindNullable(8, item.icon)
            // The ?. keeps a null season or episode null; a present one is widened from Int to
            // Long for binding.
            statement.bindNullable(9, item.season?.toLong())
            statement.bindNullable(10, item.episode?.toLong())
            statement.bindNullable(11, item.year)
            statement.bindNullable(12, item.country)
            statement.bindNullable(13, item.rating)
            // These lists are written as JSON text and parsed again by converters.fromJsonList in
            // toEpgItem.
            statement.bindNullable(14, converters.toJson(item.categories))
            statement.bindNullable(15, converters.toJson(item.directors))
            statement.bindNullable(16, converters.toJson(item.actors))
        }

    override suspend fun deleteEPGChannels() = db.update("DELETE FROM `EPGTimelineDb`")

    /**
     * deleteChannels and deleteAllChannels run the same statement.
     */
    override suspend fun deleteChannels() = db.update("DELETE FROM `ChannelDB`")

    override suspend fun deleteAllChannels() = db.update("DELETE FROM `ChannelDB`")

    override suspend fun deleteDynamicRowsConfig() = db.update("DELETE FROM `DynamicRowConfigDb`")

    /** The rows of the screen [id] ("home", or a dynamic menu's id): those whose tags name it. */
    override suspend fun getDynamicRowsConfig(id: String): List<DynamicRowConfigDb> =
        db.queryList("SELECT * FROM `DynamicRowConfigDb` ORDER BY `position` ASC") { it.toRowConfig() }
            .filter { id in it.tags.orEmpty() }

    override suspend fun insertDynamicRowsConfig(rows: List<DynamicRowConfigDb>) = insertRows(rows)

    /**
     * Matches type by its enum name, as insertMedia stores it, and compares channelId with the
     * rowId column; rows come in descending id order.
     */
    override suspend fun getMediaItemsByType(type: MediaTypeDb, channelId: String): List<MediaItemDb> =
        db.queryList("SELECT * FROM `MediaItemDb` WHERE `type` = ? AND `rowId` = ? ORDER BY `id` DESC", type.name, channelId) { it.toMediaItem() }

    /**
     * The channelId argument is compared with rowId, the same key that insertMedia writes and
     * deleteMediaItems filters on.
     */
    override suspend fun getMediaItems(channelId: String): List<MediaItemDb> =
        db.queryList("SELECT * FROM `MediaItemDb` WHERE `rowId` = ?", channelId) { it.toMediaItem() }

    /**
     * Returns at most two of the channel's programmes, earliest start first, among those that end
     * or start after time. Example: with 10:00-11:00, 11:00-12:00 and 12:00-13:00 and time 10:30,
     * all three qualify, and LIMIT 2 keeps the first two.
     */
    override suspend fun getEPGsInRange(channelId: String?, time: Long): List<EPGItemDb> =
        db.queryList(
            "SELECT * FROM `EPGItemDb` WHERE `epgSync` = ? AND (`end` > ? OR `start` > ?) ORDER BY `start` ASC LIMIT 2",
            channelId, time, time
        ) { it.toEpgItem() }

    /**
     * Clears programmes only; the timelines in EPGTimelineDb stay until deleteEPGChannels runs.
     */
    override suspend fun deleteAllEpgData() = db.update("DELETE FROM `EPGItemDb`")

    override suspend fun getLiveEPGAndNext(channelId: String?, time: Long): Pair<EPGItemDb?, EPGItemDb?> =
        db.withTransaction { super.getLiveEPGAndNext(channelId, time) }

    override suspend fun deleteMediaItems(type: MediaTypeDb, rowId: String?) =
        db.update("DELETE FROM `MediaItemDb` WHERE `type` = ? AND `rowId` = ?", type.name, rowId)

    /**
     * verb is the statement's opening (INSERT OR REPLACE or INSERT OR ABORT) and picks what a key
     * conflict does; bind positions 1 to 11 follow the column list.
     */
    private suspend fun insertChannels(verb: String, channels: List<ChannelDb>) =
        db.insertAll(
            "$verb INTO `ChannelDB` (`id`,`title`,`epgSync`,`order`,`categoriesSlug`,`playUrl`,`imageUrl`,`isCachup`,`guid`," +
                "`isNpvr`,`isRestart`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
            channels
        ) { statement, channel ->
            statement.bindString(1, channel.id)
            statement.bindString(2, channel.title)
            statement.bindNullable(3, channel.epgSync)
            statement.bindLong(4, channel.order.toLong())
            // categoriesSlug is stored as JSON text and parsed again by converters.fromJsonList in
            // toChannel.
            statement.bindNullable(5, converters.toJson(channel.categoriesSlug))
            statement.bindNullable(6, channel.playUrl)
            statement.bindNullable(7, channel.imageUrl)
            statement.bindLong(8, if (channel.isCachup) 1L else 0L)
            statement.bindNullable(9, channel.guid)
            statement.bindLong(10, if (channel.isNpvr) 1L else 0L)
            statement.bindLong(11, if (channel.isRestart) 1L else 0L)
        }

    /**
     * A media item whose key is already stored is replaced.
     */
    private suspend fun insertMedia(media: List<MediaItemDb>) =
        db.insertAll(
            "INSERT OR REPLACE INTO `MediaItemDb` (`id`,`channelId`,`title`,`description`,`startSeconds`,`endSeconds`,`year`," +
                "`image`,`categories`,`season`,`episode`,`streamUrl`,`type`,`rating`,`guid`,`isVOD`,`rowId`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            media
        ) { statement, item ->
            statement.bindNullable(1, item.id)
            statement.bindString(2, item.channelId)
            statement.bindString(3, item.title)
            statement.bindNullable(4, item.description)
            statement.bindLong(5, item.startSeconds)
            statement.bindLong(6, item.endSeconds)
            statement.bindNullable(7, item.year)
            statement.bindNullable(8, item.image)
            // categories holds CategoryItemDb objects, so it goes through gson and is read back
            // with categoryListType.
            statement.bindString(9, gson.toJson(item.categories))
            statement.bindNullable(10, item.season?.toLong())
            statement.bindNullable(11, item.episode?.toLong())
            statement.bindString(12, item.streamUrl)
            // type is stored by its enum name and read back with MediaTypeDb.valueOf, which throws
            // for a name that no constant has, so renaming a constant breaks rows already stored.
            statement.bindString(13, item.type.name)
            statement.bindNullable(14, item.rating)
            statement.bindNullable(15, item.guid)
            statement.bindLong(16, if (item.isVOD) 1L else 0L)
            statement.bindString(17, item.rowId)
        }

    /**
     * Several columns carry other names than the fields they hold: items in rows, categories in
     * query, groupId in groupitle and style in language. toRowConfig reads the same pairs back, so
     * both must change together.
     */
    private suspend fun insertRows(rows: List<DynamicRowConfigDb>) =
        db.insertAll(
            "INSERT OR REPLACE INTO `DynamicRowConfigDb` (`id`,`rows`,`title`,`type`,`channelIds`,`tags`,`query`,`mediaType`," +
                "`enabled`,`startEventDate`,`endEventDate`,`position`,`groupitle`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            rows
        ) { statement, row ->
            statement.bindString(1, row.id)
            // items goes through gson and is read back as a string list with
            // Converters.StringListType.
            statement.bindString(2, gson.toJson(row.items))
            // A null title is stored as an empty string, and toRowConfig reads it back as that
            // empty string, not as null.
            statement.bindString(3, row.title ?: "")
            // A null type is stored as an empty string, which toRowConfig turns back into null
            // before calling valueOf.
            statement.bindString(4, row.type?.name ?: "")
            statement.bindNullable(5, row.channels?.let { converters.toJson(it) })
            statement.bindNullable(6, row.tags?.let { converters.toJson(it) })
            statement.bindNullable(7, row.categories?.let { converters.toJson(it) })
            statement.bindNullable(8, row.mediaType?.name)
            statement.bindLong(9, if (row.enabled) 1L else 0L)
            statement.bindNullable(10, row.startTime)
            statement.bindNullable(11, row.endTime)
            statement.bindLong(12, row.position.toLong())
            // A null groupId is stored as an empty string, and toRowConfig reads it back as null.
            statement.bindString(13, row.groupId ?: "")
            statement.bindString(14, row.style)
        }

    private fun Cursor.toTimeline() = EPGTimelineDb(epgSync = string("epgSync"), updateTime = long("updateTime"))

    private fun Cursor.toChannel() = ChannelDb(
        id = string("id"),
        title = string("title"),
        epgSync = stringOrNull("epgSync"),
        order = int("order"),
        categoriesSlug = converters.fromJsonList(string("categoriesSlug")),
        playUrl = stringOrNull("playUrl"),
        imageUrl = stringOrNull("imageUrl"),
        isCachup = boolean("isCachup"),
        guid = stringOrNull("guid"),
        isNpvr = boolean("isNpvr"),
        isRestart = boolean("isRestart")
    )

    private fun Cursor.toEpgItem() = EPGItemDb(
        title = string("title"),
        epgSync = stringOrNull("epgSync"),
        description = stringOrNull("description"),
        start = long("start"),
        end = long("end"),
        recorded = boolean("recorded"),
        streamUrl = stringOrNull("streamUrl"),
        icon = stringOrNull("icon"),
        season = intOrNull("season"),
        episode = intOrNull("episode"),
        year = stringOrNull("year"),
        country = stringOrNull("country"),
        rating = stringOrNull("rating"),
        categories = converters.fromJsonList(string("categories")),
        directors = converters.fromJsonList(string("directors")),
        actors = converters.fromJsonList(string("actors"))
    )

    private fun Cursor.toMediaItem() = MediaItemDb(
        id = stringOrNull("id"),
        channelId = string("channelId"),
        title = string("title"),
        description = stringOrNull("description"),
        startSeconds = long("startSeconds"),
        endSeconds = long("endSeconds"),
        year = stringOrNull("year"),
        image = stringOrNull("image"),
        categories = gson.fromJson(string("categories"), categoryListType),
        season = intOrNull("season"),
        episode = intOrNull("episode"),
        streamUrl = string("streamUrl"),
        type = MediaTypeDb.valueOf(string("type")),
        rating = stringOrNull("rating"),
        guid = stringOrNull("guid"),
        isVOD = boolean("isVOD"),
        rowId = string("rowId")
    )

    /**
     * The object is built by the no-argument constructor and then filled field by field in apply.
     */
    private fun Cursor.toRowConfig() = DynamicRowConfigDb().apply {
        id = string("id")
        items = gson.fromJson(string("rows"), Converters.StringListType().type)
        title = string("title")
        // The empty string that insertRows writes for a missing type becomes null here; any other
        // text must name a DynamicRowConfigTypeDb constant, or valueOf throws.
        type = string("type").takeIf { it.isNotEmpty() }?.let { DynamicRowConfigDb.DynamicRowConfigTypeDb.valueOf(it) }
        channels = stringOrNull("channelIds")?.let { converters.fromJsonList(it) }
        tags = stringOrNull("tags")?.let { converters.fromJsonList(it) }
        categories = stringOrNull("query")?.let { converters.fromJsonList(it) }
        mediaType = stringOrNull("mediaType")?.let { MediaTypeDb.valueOf(it) }
        enabled = boolean("enabled")
        startTime = longOrNull("startEventDate")
        endTime = longOrNull("endEventDate")
        position = int("position")
        groupId = string("groupitle").takeIf { it.isNotEmpty() }
        // style is non-null, so a NULL language column becomes an empty string.
        style = stringOrNull("language") ?: ""
    }
}
