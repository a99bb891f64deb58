/*
 * Contract for a time source: a Single that emits its TimeSourceCache, plus its id-and-priority
 * config.
 */
package sync.time

import io.reactivex.Single
import io.tempo.TimeSourceCache

interface TimeSource {

    fun getSingle(): Single<TimeSourceCache>

    fun getConfig(): TimeSourceConfig
}
