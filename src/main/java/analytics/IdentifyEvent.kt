/*
 * AnalyticsEvent with its type preset to $identify, keeping the base identity check.
 */
package analytics

class IdentifyEvent : AnalyticsEvent() {
    override var eventType: String = "\$identify"
}
