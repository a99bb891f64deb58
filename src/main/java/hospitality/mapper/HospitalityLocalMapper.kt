package hospitality.mapper

/**
 * Maps between hospitality rows (app.db.HotelServiceDb) and the app's model; HospitalityRepositoryImpl
 * takes one. Callers use no members yet.
 */
class HospitalityLocalMapper
