package hospitality

/**
 * The hospitality network source; it declares no members.
 */
interface HospitalityApiService
