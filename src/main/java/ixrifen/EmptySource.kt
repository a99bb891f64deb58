package ixrifen

/**
 * Declares no members.
 */
interface EmptySource
