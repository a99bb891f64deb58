/*
 * Converts a network subscription response into the domain UserSubscription by translating the API
 * status value for value and copying the remaining field.
 */
package billing

import app.subscription.UserSubscriptionApiResponse
import com.melbelia.common.data.billing.network.api.model.SubscriptionStatusApiResponse
import com.melbelia.common.domain.model.billing.SubscriptionStatus
import subscription.UserSubscription

internal object SubscriptionStatusMapper {
    fun toSubscriptionInfo(apiResponse: UserSubscriptionApiResponse): UserSubscription {
        // Used as an expression with no else branch, so the compiler requires every API status to
        // be covered, and a new API status breaks the build until it is mapped here.
        val status = when (apiResponse.status) {
            SubscriptionStatusApiResponse.ONGOING -> SubscriptionStatus.ONGOING
            SubscriptionStatusApiResponse.CANCELLED -> SubscriptionStatus.CANCELLED
            SubscriptionStatusApiResponse.NONE -> SubscriptionStatus.NONE
        }
        // endDate is passed through unchanged.
        return UserSubscription(
            status = status,
            endDate = apiResponse.endDate
        )
    }
}
