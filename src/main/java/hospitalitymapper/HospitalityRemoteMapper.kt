package hospitalitymapper

/**
 * Maps the hospitality network responses; the app reads none yet, so it declares no members.
 */
class HospitalityRemoteMapper
