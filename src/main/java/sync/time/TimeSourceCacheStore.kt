/*
 * Persistence contract for TimeSourceCache; lookup is by string id and may return null.
 */
package sync.time

import io.tempo.TimeSourceCache

interface TimeSourceCacheStore {

    fun saveCache(cache: TimeSourceCache)

    fun loadCache(id: String): TimeSourceCache?
}
