/*
 * Interface with no members; its nested object SentinelImpl is a singleton instance of it.
 */
package sentinels

internal interface Sentinel {
    object SentinelImpl : Sentinel
}
