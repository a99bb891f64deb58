package androidx.diffing

/**
 * The device clock, in milliseconds since the epoch.
 */
class TimeProvider {
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis
}
