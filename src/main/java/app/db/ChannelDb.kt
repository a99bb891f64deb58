/*
 * Room table of channels keyed by id, with the order column indexed so channels can be read in
 * order.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "channels",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["order"])
    ]
)
data class ChannelDb(
    @PrimaryKey val id: String,
    val title: String,
    val epgSync: String?,
    @ColumnInfo(name = "order") val order: Int,
    val categoriesSlug: List<String>,

    val playUrl: String?,
    val imageUrl: String?,

    val isCachup: Boolean,
    val guid: String?,
    val isNpvr: Boolean,
    val isRestart: Boolean
)
