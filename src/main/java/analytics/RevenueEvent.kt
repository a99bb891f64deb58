/*
 * AnalyticsEvent with its type preset to revenue_amount, with the revenue fields inherited from
 * the base.
 */
package analytics

class RevenueEvent : AnalyticsEvent() {
    override var eventType: String = "revenue_amount"
}
