package sync.time

import io.reactivex.Single as a_2
import io.tempo.TimeSourceCache

interface TimeSource {

    /**
     * Yields a TimeSourceCache; getConfig supplies the id and priority.
     */
    fun getSingle(): a_2<TimeSourceCache>

    fun getConfig(): TimeSourceConfig
}
