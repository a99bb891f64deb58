/*
 * A mutable holder for one analytics event, with identity, device, location, session, revenue and
 * library fields that are all optional, so callers set only what they know. Subclasses preset
 * eventType and may redefine what counts as an identified event through hasUserIdentity.
 */
package analytics

open class AnalyticsEvent {
    var appName: String? = null
    var appVersion: String? = null
    var deviceModel: String? = null
    var session: SessionInfo? = null
    var location: LocationInfo? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Int? = null
    var language: String? = null
    var country: String? = null
    var osVersion: String? = null
    /**
     * Has no value here, so reading it before an assignment or a subclass override throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var eventType: String
    var eventProperties: Map<String, Any?>? = null
    var userProperties: Map<String, Any?>? = null
    var userGroups: Map<String, Any?>? = null
    var groupProperties: Map<String, Any?>? = null
    var userId: String? = null
    var deviceId: String? = null
    var timestamp: Long? = null
    var sessionId: Long? = null
    /**
     * Starts at -1 rather than null, unlike the other optional fields.
     */
    var eventId: Long = -1L
    var platform: String? = null
    var price: Double? = null
    var revenue: Double? = null
    var productId: String? = null
    var productName: String? = null
    var revenueType: String? = null
    var receiptData: String? = null
    var receiptSignature: String? = null
    var currency: String? = null
    var region: String? = null
    var city: String? = null
    var carrier: String? = null
    var ipAddress: String? = null
    var countryCode: String? = null
    var libraryName: String? = null
    var libraryVersion: String? = null
    var sdkVersion: String? = null
    var brand: String? = null
    var model: String? = null
    var operatingSystem: String? = null
    var appSetId: String? = null

    /**
     * Returns true when either userId or deviceId is non-null.
     */
    open fun hasUserIdentity(): Boolean {
        return userId != null || deviceId != null
    }
}
