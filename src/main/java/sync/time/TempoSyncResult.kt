/*
 * Closed set of time-sync events. It covers lifecycle markers with no data, per-source requests,
 * successes and failures, cache save and restore, and scheduler setup errors. Every subclass
 * records the wall-clock time at construction in a base-class field.
 */
package sync.time

import io.tempo.TimeSourceCache

sealed class TempoSyncResult {

    /**
     * Set once per instance from the device clock, not from a synced source. Because it lives in
     * the base class and not in any primary constructor, equals and hashCode of the data
     * subclasses ignore it.
     */
    private val timestamp: Long = System.currentTimeMillis()

    /**
     * These are plain classes, not objects, so each emission is a new instance with its own
     * timestamp.
     */
    class Idle : TempoSyncResult()
    class Started : TempoSyncResult()
    class Cancelled : TempoSyncResult()
    class Timeout : TempoSyncResult()
    class Stopped : TempoSyncResult()
    class Reset : TempoSyncResult()
    class Pending : TempoSyncResult()

    data class TSSyncRequest(

        val timeSource: TimeSource

    ) : TempoSyncResult()

    data class TSSyncSuccess(

        val wrapper: TimeSourceWrapper

    ) : TempoSyncResult()

    /**
     * activeTimeSource is nullable, so a success can be reported with no active source.
     */
    data class SyncSuccess(

        val activeTimeSource: TimeSourceWrapper?

    ) : TempoSyncResult()

    /**
     * The source and the cause may each be null, but a message string is always required.
     */
    data class TSSyncFailure(

        val timeSource: TimeSource?,

        val error: Throwable?,

        val errorMsg: String

    ) : TempoSyncResult()

    data class CacheSaved(

        val cache: TimeSourceCache

    ) : TempoSyncResult()

    data class CacheRestored(

        val cache: TimeSourceCache?

    ) : TempoSyncResult()

    /**
     * The private primary constructor leaves only the Exception overload, which fixes errorMsg to
     * one set text.
     */
    data class SchedulerSetupFailure private constructor(

        val error: Throwable?,

        val errorMsg: String

    ) : TempoSyncResult() {

        constructor(exception: Exception) : this(exception, "Error while setting up scheduler.")
    }
}
