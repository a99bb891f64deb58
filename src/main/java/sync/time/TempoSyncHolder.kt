/*
 * Process-wide singleton that holds a lock object, a nullable SyncScheduler, and syncEvents.
 * syncEvents is a ReplayProcessor of TempoSyncResult that replays past values to new subscribers,
 * built with a millisecond time unit and the computation scheduler.
 */
package sync.time

import io.reactivex.processors.ReplayProcessor
import java.util.concurrent.TimeUnit
import rx.AppSchedulers
import sync.scheduler.SyncScheduler

object TempoSyncHolder {

    private val lock = Any()

    private var scheduler: SyncScheduler? =  null

    val syncEvents = ReplayProcessor<TempoSyncResult>(
        ReplayProcessor.b_2(TimeUnit.MILLISECONDS, AppSchedulers.computation)
    )
}
