package hospitality

import androidx.room.RoomDatabase
import app.list.HospitalityDao

/**
 * The [HospitalityDao] that MelbeliaDatabase_Impl creates, bound to its database.
 */
class HospitalityDaoImpl(private val db: RoomDatabase) : HospitalityDao
