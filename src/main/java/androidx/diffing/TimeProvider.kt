package androidx.diffing

/**
 * The app's clock, in epoch milliseconds. Callers read it as now(), currentTimeMillis(),
 * currentTimeMillis and currentTime(); all give the same instant.
 */
open class TimeProvider {
    open fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()

    val currentTimeMillis: Long get() = now()

    fun currentTime(): Long = now()
}
