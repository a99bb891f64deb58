/*
 * Room data access for the dynamic_menu table: observeDynamicMenus streams every row as a Flow,
 * and replaceDynamicMenus swaps the whole table so its delete and insert commit or roll back
 * together.
 */
package com.melbelia.common.data.common.local.impl.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.DynamicMenuItemDb
import kotlinx.coroutines.flow.Flow

@Dao
interface DynamicMenuDao {
    @Query("SELECT * FROM dynamic_menu")
    fun observeDynamicMenus(): Flow<List<DynamicMenuItemDb>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDynamicMenus(channels: List<DynamicMenuItemDb>)

    /**
     * A key clash here throws and aborts, rather than overwriting as insertDynamicMenus does.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertDynamicMenuList(channels: ArrayList<DynamicMenuItemDb>)

    @Query("DELETE FROM dynamic_menu")
    suspend fun deleteDynamicMenus()

    @Transaction
    suspend fun replaceDynamicMenus(items: List<DynamicMenuItemDb>) {
        deleteDynamicMenus()
        insertDynamicMenus(items)
    }
}
