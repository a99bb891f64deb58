package hospitality.local

/**
 * The local hospitality source (HospitalityRepositoryImpl, over the preferences and HospitalityDao).
 * Callers only hold it; it declares no members yet.
 */
interface HospitalityService
