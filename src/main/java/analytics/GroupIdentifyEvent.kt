/*
 * Group identify event that counts as identified only when userGroups and groupProperties are both
 * set.
 */
package analytics

class GroupIdentifyEvent : AnalyticsEvent() {
    override var eventType: String = "\$groupidentify"

    override fun hasUserIdentity(): Boolean {
        return userGroups != null && groupProperties != null
    }
}
