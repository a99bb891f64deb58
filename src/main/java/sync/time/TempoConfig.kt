/*
 * Sync settings with a 30000 ms timeout by default and the shared default exponential backoff
 * strategy.
 */
package sync.time

data class TempoConfig(

    val syncTimeoutMs: Long = 30000,

    val syncRetryStrategy: SyncRetryStrategy = TempoDefaults.defaultBackoff
)
