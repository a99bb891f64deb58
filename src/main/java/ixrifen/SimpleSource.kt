package ixrifen

/**
 * The EpgSync binding's type; it declares no members.
 */
interface SimpleSource : EpgSync
