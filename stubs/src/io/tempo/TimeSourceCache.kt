// Stand-in for Tempo's (io.tempo) cached result of one time-source sync; no Maven registry serves
// the library. Ties a source's id and priority to the time it reported and the device uptime then.
package io.tempo

data class TimeSourceCache(
    val timeSourceId: String,
    val timeSourcePriority: Int,
    val requestTime: Long,
    val requestUptime: Long
)
