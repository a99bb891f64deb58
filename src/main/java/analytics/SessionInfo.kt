package analytics

/**
 * Session details an event may carry; AnalyticsEvent holds it and nothing reads it yet.
 */
class SessionInfo
