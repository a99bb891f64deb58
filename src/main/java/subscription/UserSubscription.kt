/*
 * Pairs a subscription status with its end date, held as a Long.
 */
package subscription

import com.melbelia.common.domain.model.billing.SubscriptionStatus

data class UserSubscription(
    val status: SubscriptionStatus,
    val endDate: Long
)
