/*
 * Room table of hotel services in which no two rows may share the same type, name and image.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "hotel_services",
    indices = [Index(value = ["type", "name", "image"], unique = true)]
)
data class HotelServiceDb(
    val type: String,
    val name: String,
    val image: String,
    val active: Boolean
)
