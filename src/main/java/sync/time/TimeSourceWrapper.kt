/*
 * Pairs a TimeSource with a TimeSourceCache; data-class equality compares both fields.
 */
package sync.time

import io.tempo.TimeSourceCache

data class TimeSourceWrapper(

    val timeSource: TimeSource,

    val cache: TimeSourceCache
)
