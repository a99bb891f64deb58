package app.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads every EPGItemDb whose epgSync equals this timeline's epgSync.
 */
data class EPGTimelineWithItems(
    @Embedded val timeline: EPGTimelineDb,
    @Relation(
        parentColumn = "epgSync",
        entityColumn = "epgSync"
    )
    val items: List<EPGItemDb>
)
