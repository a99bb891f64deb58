package sync.time

/**
 * Contract giving the current time and uptime in milliseconds, plus a priority that may be null.
 */
interface TimeSourceProvider {

    fun getCurrentTimeMs(): Long

    fun getUptimeMs(): Long

    fun getPriority(): Int?
}
