package androidx.diffing

/**
 * Base for keys that expose a Long id. Subclasses choose how the id is derived.
 */
abstract class StableIdKey(val id: Long)
