package repository2

/**
 * Joins the hospitality network and local sources; it declares no members.
 */
interface HospitalityRepository
