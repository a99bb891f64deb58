package analytics

/**
 * Location details an event may carry; AnalyticsEvent holds it and nothing reads it yet.
 */
class LocationInfo
