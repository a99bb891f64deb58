package ixrifen

/**
 * Bound in Koin for the EPG; it declares no members.
 */
interface EpgFilter
