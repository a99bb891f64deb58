// Tempo's (io.tempo) sync session: the result each time source reported and the source in use.
// The Tempo stand-in (stubs/src/io/tempo) reaches no SNTP server, so once Tempo.initialize has run
// each of its time sources reports the device clock, the first one in the list being active.
package timesync

import android.os.SystemClock
import io.tempo.Tempo
import io.tempo.TimeSourceCache

object TimeSync {

    class Session(
        val activeSourceId: String?,
        val results: Map<String, TimeSourceCache>
    )

    private var synced: Session? = null
    private var syncedSources: List<Any>? = null

    /**
     * Null until Tempo has been initialized.
     */
    val session: Session?
        @Synchronized get() {
            if (Tempo.application == null) return null
            val sources = Tempo.timeSources
            if (synced == null || syncedSources !== sources) {
                val results = LinkedHashMap<String, TimeSourceCache>()
                sources.forEachIndexed { priority, source ->
                    val id = source.javaClass.simpleName
                    results[id] = TimeSourceCache(id, priority, System.currentTimeMillis(), SystemClock.elapsedRealtime())
                }
                synced = Session(results.keys.firstOrNull(), results)
                syncedSources = sources
            }
            return synced
        }
}
