/*
 * A concrete stable-id key that uses the given long id directly.
 */
package androidx.diffing

class IdKey(id: Long) : StableIdKey(id)
