/*
 * Holds one shared ExpBackoff instance built entirely from that class's default values.
 */
package sync.time

object TempoDefaults {

    val defaultBackoff = SyncRetryStrategy.ExpBackoff()
}
