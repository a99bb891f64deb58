/*
 * Room table that holds one updateTime for each epgSync, which is the primary key.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "epg_timelines",
    indices = [
        Index(value = ["epgSync"], unique = true),
    ]
)
data class EPGTimelineDb(
    @PrimaryKey val epgSync: String,
    val updateTime: Long
)
