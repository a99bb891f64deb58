/*
 * Room table of channel categories with one row per slug, which is the primary key.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "channel_categories",
    indices = [Index(value = ["slug"], unique = true)]
)
data class CategoryItemDb(
    val displayName: String,
    @PrimaryKey val slug: String
)
