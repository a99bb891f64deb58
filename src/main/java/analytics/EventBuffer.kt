/*
 * Holds events in insertion order, both as a set and keyed by string.
 */
package analytics

class EventBuffer {
    val pendingEvents: LinkedHashSet<AnalyticsEvent> = LinkedHashSet()
    val eventsByKey: LinkedHashMap<String, AnalyticsEvent> = LinkedHashMap()
}
