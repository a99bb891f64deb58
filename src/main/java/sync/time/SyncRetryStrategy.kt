/*
 * Closed choice between exponential backoff and constant-interval retrying, so a when over a
 * strategy can be exhaustive.
 */
package sync.time

sealed class SyncRetryStrategy {

    data class ExpBackoff(

        val timerMs: Long = 10000,

        val multiplier: Double = 500.0,

        val maxIntervalMs: Long = 600000,

        val retries: Int = 20

    ) : SyncRetryStrategy()

    /**
     * Every default here is zero, unlike ExpBackoff, whose defaults are all nonzero.
     */
    data class ConstantInterval(

        val timerMs: Long = 0,

        val intervalMs: Long = 0,

        val retries: Int = 0

    ) : SyncRetryStrategy()
}
