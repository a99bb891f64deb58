package androidx.diffing

/**
 * The clock the app reads its current time from.
 */
class TimeProvider {

    /**
     * The current time in milliseconds since the epoch.
     */
    fun now(): Long = System.currentTimeMillis()
}
