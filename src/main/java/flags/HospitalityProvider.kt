package flags

/**
 * Bound in Koin for hospitality mode; it declares no members.
 */
interface HospitalityProvider
