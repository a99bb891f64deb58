/*
 * Room table of EPG entries keyed by the pair epgSync and start, with start and end each indexed.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "epg_items",
    primaryKeys = ["epgSync", "start"],
)
data class EPGItemDb(
    val title: String,
    val epgSync: String?,

    val description: String?,
    @ColumnInfo(index = true) val start: Long,
    @ColumnInfo(index = true) val end: Long,
    val recorded: Boolean,

    val streamUrl: String?,
    val icon: String?,

    val season: Int?,
    val episode: Int?,

    val year: String?,
    val country: String?,
    val rating: String?,

    val categories: List<String>,
    val directors: List<String>,
    val actors: List<String>
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it, and the column defaults
     * to 0.
     */
    @ColumnInfo(name = "sort_order", defaultValue = "0")
    var sortOrder: Int = 0
}
