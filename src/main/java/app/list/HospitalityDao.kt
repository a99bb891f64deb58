package app.list

import androidx.room.Dao

/**
 * The hospitality DAO of MelbeliaDatabase (its HotelServiceDb table). Callers only hold it; it
 * declares no queries yet.
 */
@Dao
interface HospitalityDao
