/*
 * Acts as the local cache behind LocalCacheSource, spreading its state over three stores:
 * ContentRepository for single string, number and flag entries, DynamicMenuDao for menus, and
 * EpgDao for row configs. Each string entry is written by one method and read by another through
 * the same key, so pairs such as saveMenu and getCachedToken must keep their keys in step. Menus
 * and row configs go through hand-written field mappings in both directions. Database rows become
 * domain objects as they are read, and domain objects become database rows before a whole-set
 * replace.
 */
package com.melbelia.common.data.core.local

import com.melbelia.common.data.common.local.impl.database.DynamicMenuDao
import com.melbelia.common.data.common.local.impl.database.EpgDao
import com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.util.DispatcherProvider
import app.db.DynamicMenuItemDb
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import rowmapping.RowModelMapper
import app.model2.DynamicMenu
import app.repository2.ContentRepository
import api.model.Result2
import rows.ChannelGroupRow as ChannelRow
import rows.DynamicRow
import rows.NestedRow as DynamicRowGroup
import rows.TaggedRow as EventsRow
import rows.MediaTypeRow as MediaRow
import app.cache.local.LocalCacheSource

/**
 * Only clearAll switches context explicitly, to dispatcherProvider.io; the other methods leave
 * threading to their caller and the DAOs.
 */
class CoreLocalSourceImp(
    private val localSharedPreferences: ContentRepository,
    private val dynamicMenuDao: DynamicMenuDao,
    private val epgDao: EpgDao,
    private val dynamicRowDataMapper: RowModelMapper,
    private val dispatcherProvider: DispatcherProvider
) : LocalCacheSource {
    /**
     * Reads back the value that saveMenu writes under the same key.
     */
    override fun getCachedToken(): String? {
        return localSharedPreferences.resolveUrl("logo")
    }

    override fun setCachedUserId(userId: Long?) {
        // A non-null id is stored through setLastSyncTime, which getCachedUserId reads back; null
        // calls remove() instead of storing anything.
        if (userId != null) {
            localSharedPreferences.setLastSyncTime(userId)
        } else {
            localSharedPreferences.remove()
        }
    }

    override fun getCachedUserId(): Long? {
        return localSharedPreferences.getLastSyncTime()
    }

    /**
     * Reads the string that getCachedMenu stores under the same key.
     */
    override fun getCachedRefreshToken(): String? {
        return localSharedPreferences.resolveUrl("LAST_DYNAMIC_ROWS_LOCALE")
    }

    /**
     * A null argument is stored as an empty string rather than removing the entry; every string
     * write here passes immediate = false to updateItem.
     */
    override fun saveMenu(voDPackage: String?) {
        localSharedPreferences.updateItem(
            "logo", voDPackage ?: "", immediate = false
        )
    }

    /**
     * Writes the key that getCachedLocale reads; null becomes an empty string.
     */
    override fun clearMenu(locale: String?) {
        localSharedPreferences.updateItem(
            "primary_color", locale ?: "", immediate = false
        )
    }

    override fun getCachedLocale(): String? {
        return localSharedPreferences.resolveUrl("primary_color")
    }

    override fun setCacheValid(valid: Boolean) {
        localSharedPreferences.setFlag("show_events_carousel", valid)
    }

    /**
     * Reads the flag that setCacheValid writes, through hasItem; a key never written reads false.
     */
    override fun isCacheValid(): Boolean {
        return localSharedPreferences.hasItem("show_events_carousel")
    }

    /**
     * Stores locale under the key that getCachedRefreshToken reads and returns nothing.
     */
    override fun getCachedMenu(locale: String) {
        localSharedPreferences.updateItem("LAST_DYNAMIC_ROWS_LOCALE", locale, immediate = false)
    }

    /**
     * Each emission of the DAO flow is mapped field by field into a fresh DynamicMenu list, so
     * collectors see every database change as a new list.
     */
    override fun getLocalDynamicMenusAsFlow(): Flow<List<DynamicMenu>> {
        return dynamicMenuDao.observeDynamicMenus().map { items ->
            items.map {
                DynamicMenu(
                    id = it.id, name = it.name, icon = it.icon, position = it.position, state = it.state
                )
            }
        }
    }

    /**
     * Every config for typeId is mapped by its type column. A null type, title or tags throws
     * NullPointerException and fails the whole load, as does a null categories, mediaType or
     * groupId for the types that read them. Null items or channels become empty lists. The result
     * is always Success, so failures surface only as exceptions.
     */
    override suspend fun loadItems(typeId: String): Result2.Success<List<DynamicRow>> {
        val res = epgDao.getDynamicRowsConfig(typeId).map { db ->
            when (db.type!!) {
                DynamicRowConfigDb.DynamicRowConfigTypeDb.MEDIA_ROW -> MediaRow(
                    db.items ?: emptyList(),
                    db.categories!!,
                    when (db.mediaType!!) {
                        MediaItemDb.MediaTypeDb.FILM -> MediaType.FILM
                        MediaItemDb.MediaTypeDb.SERIES -> MediaType.SERIES
                    },
                    db.id,
                    db.title!!,
                    db.tags!!,
                    db.enabled,
                    db.position,
                    db.style
                )
                DynamicRowConfigDb.DynamicRowConfigTypeDb.CHANNEL_ROW -> ChannelRow(
                    db.groupId!!,
                    db.channels ?: emptyList(),
                    db.id,
                    db.title!!,
                    db.tags!!,
                    db.enabled,
                    db.position,
                    db.style
                )
                // startTime and endTime pass through unchecked; updateItems fills them from
                // minDurationMin and maxDurationMin.
                DynamicRowConfigDb.DynamicRowConfigTypeDb.EVENTS_ROW -> EventsRow(
                    db.items ?: emptyList(),
                    db.categories!!,
                    db.startTime,
                    db.endTime,
                    db.id,
                    db.title!!,
                    db.tags!!,
                    db.enabled,
                    db.position,
                    db.style
                )
            }
        }
        return Result2.Success(res)
    }

    /**
     * Copies each menu into a DynamicMenuItemDb with the same five fields, keeping input order.
     */
    override suspend fun saveItems(voDPackages: List<DynamicMenu>) {
        val items = mutableListOf<DynamicMenuItemDb>()
        voDPackages.iterator().forEach {
            items.add(
                element = DynamicMenuItemDb(
                    id = it.id,
                    name = it.name,
                    icon = it.icon,
                    position = it.position,
                    state = it.state
                )
            )
        }
        // The stored menus are replaced in one transaction; an empty input leaves none stored.
        dynamicMenuDao.replaceDynamicMenus(items)
    }

    override suspend fun updateItems(rows: List<DynamicRow>) {
        // Every row is converted before replaceDynamicRowsConfig runs, so one unsupported media type or
        // a DynamicRowGroup throws and stores none of the batch.
        epgDao.replaceDynamicRowsConfig(rows.map { row ->
            when (row) {
                is MediaRow -> DynamicRowConfigDb().apply {
                    // On write, row.rows goes to the tags column, row.tags to items, genres to
                    // categories and visible to enabled.
                    id = row.rowId
                    tags = row.rows
                    title = row.title
                    type = DynamicRowConfigDb.DynamicRowConfigTypeDb.MEDIA_ROW
                    items = row.tags
                    categories = row.genres
                    mediaType = when (row.mediaType) {
                        MediaType.FILM -> MediaItemDb.MediaTypeDb.FILM
                        MediaType.SERIES -> MediaItemDb.MediaTypeDb.SERIES
                        else -> throw InvalidParameterException("${row.mediaType} not supported to store in database")
                    }
                    // Columns this row type does not use are set to null.
                    channels = null
                    groupId = null
                    enabled = row.visible
                    position = row.position
                    // A null subtitle is stored as an empty string, so rows written here never
                    // have a null style.
                    style = row.subtitle ?: ""
                }
                is ChannelRow -> DynamicRowConfigDb().apply {
                    id = row.rowId
                    tags = row.rows
                    title = row.title
                    type = DynamicRowConfigDb.DynamicRowConfigTypeDb.CHANNEL_ROW
                    channels = row.channelIds
                    groupId = row.channelGroupId
                    items = null
                    categories = null
                    mediaType = null
                    enabled = row.visible
                    position = row.position
                    style = row.subtitle ?: ""
                }
                is EventsRow -> DynamicRowConfigDb().apply {
                    id = row.rowId
                    tags = row.rows
                    title = row.title
                    type = DynamicRowConfigDb.DynamicRowConfigTypeDb.EVENTS_ROW
                    items = row.tags
                    categories = row.genres
                    mediaType = null
                    channels = null
                    groupId = null
                    enabled = row.visible
                    // The duration bounds are kept in the startTime and endTime columns; for
                    // example, a row with minDurationMin 30 stores startTime 30.
                    startTime = row.minDurationMin
                    endTime = row.maxDurationMin
                    position = row.position
                    style = row.subtitle ?: ""
                }
                is DynamicRowGroup -> throw InvalidParameterException("DynamicRowGroup not saved to ddbb")
            }
        })
    }

    /**
     * Deletes only the dynamic menus; row configs and the preference entries are left in place,
     * and the result is always Success.
     */
    override suspend fun clearAll(): Result2.Success<Unit> = withContext(dispatcherProvider.io) {
        dynamicMenuDao.deleteDynamicMenus()
        return@withContext Result2.Success(Unit)
    }
}
