/*
 * Stores and reads the dynamic menu entries in the DynamicMenuDB table by hand. Inserts bind the
 * five fields of each DynamicMenuItemDb by position, reads map each cursor row back by column
 * name, and replaceDynamicMenus runs the DynamicMenuDao default body inside one transaction.
 */
package com.melbelia.common.data.common.local.impl.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.db.DynamicMenuItemDb
import kotlinx.coroutines.flow.Flow

/**
 * The [DynamicMenuDao] that MelbeliaDatabase_Impl creates, over its DynamicMenuDB table.
 */
class MenuDaoImpl(private val db: RoomDatabase) : DynamicMenuDao {

    override fun observeDynamicMenus(): Flow<List<DynamicMenuItemDb>> =
        db.observeList(arrayOf("DynamicMenuDB"), "SELECT * FROM `DynamicMenuDB`") { it.toDynamicMenuItem() }

    override suspend fun insertDynamicMenus(channels: List<DynamicMenuItemDb>) =
        insert("INSERT OR REPLACE", channels)

    /**
     * With OR ABORT, a key conflict fails the statement, whereas the OR REPLACE of
     * insertDynamicMenus overwrites the stored entry.
     */
    override suspend fun insertDynamicMenuList(channels: ArrayList<DynamicMenuItemDb>) =
        insert("INSERT OR ABORT", channels)

    override suspend fun deleteDynamicMenus() = db.update("DELETE FROM `DynamicMenuDB`")

    override suspend fun replaceDynamicMenus(items: List<DynamicMenuItemDb>) =
        db.withTransaction { super.replaceDynamicMenus(items) }

    private suspend fun insert(verb: String, items: List<DynamicMenuItemDb>) =
        db.insertAll("$verb INTO `DynamicMenuDB` (`id`,`name`,`icon`,`position`,`state`) VALUES (?,?,?,?,?)", items) { statement, item ->
            statement.bindString(1, item.id)
            statement.bindString(2, item.name)
            statement.bindString(3, item.icon)
            statement.bindLong(4, item.position.toLong())
            // state is stored as 1 or 0 and read back by boolean in toDynamicMenuItem.
            statement.bindLong(5, if (item.state) 1L else 0L)
        }

    private fun Cursor.toDynamicMenuItem() = DynamicMenuItemDb(
        id = string("id"),
        name = string("name"),
        icon = string("icon"),
        position = int("position"),
        state = boolean("state")
    )
}
