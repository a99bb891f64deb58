/*
 * Room table of menu items keyed by id, with position indexed for ordering and state stored as a
 * true or false flag.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "dynamic_menu_item",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["position"])
    ]
)
data class DynamicMenuItemDb(
    @PrimaryKey val id: String,
    val name: String,
    val icon: String,
    val position: Int,
    val state: Boolean
)
