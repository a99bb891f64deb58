/*
 * Room database holding seven entity tables and exposing three DAOs, with Converters used for
 * column types that Room cannot store directly.
 */
package com.melbelia.common.data.common.local.impl.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.ChannelDb
import app.db.DynamicMenuItemDb
import app.db.EPGItemDb
import app.db.EPGTimelineDb
import app.db.HotelServiceDb
import app.list.HospitalityDao
import com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb

/**
 * Any change to these entities' schema needs this version raised and a matching migration.
 */
@Database(
    entities = [
        ChannelDb::class,
        EPGItemDb::class,
        EPGTimelineDb::class,
        MediaItemDb::class,
        DynamicMenuItemDb::class,
        DynamicRowConfigDb::class,
        HotelServiceDb::class
    ], version = 2
)
@TypeConverters(Converters::class)
internal abstract class MelbeliaDatabase : RoomDatabase() {
    companion object {
        /**
         * A shared, mutable reference that starts null, so readers must handle null until
         * something assigns it.
         */
        var database: MelbeliaDatabase? = null

    }

    abstract val epgDao: EpgDao
    abstract val dynamicMenuDao: DynamicMenuDao
    abstract val libraryDao: HospitalityDao
}
