/*
 * Fetches a user's subscription status from the billing service and maps it to a UserSubscription
 * wrapped in Either.Right. Failures in the network call and in the mapping step both go through
 * the same BillingErrorHandler method. Callers therefore get the same Either.Left shape whichever
 * step failed.
 */
package com.melbelia.common.data.billing.network

import billing.api.BillingService
import billing.SubscriptionStatusMapper
import com.melbelia.common.data.billing.network.error.BillingErrorHandler
import api.model.Either
import app.data.source.ContentFetcher
import app.model.state.ViewStatus
import subscription.UserSubscription

internal class BillingNetworkSourceImp(
    private val billingApiService: BillingService,
    private val billingNetworkMapper: SubscriptionStatusMapper,
    private val billingErrorHandler: BillingErrorHandler,
) : ContentFetcher {

    override suspend fun fetchContent(userId: String): Either<UserSubscription, ViewStatus> {
        val response = try {
            billingApiService.getBillingStatus(userId)
        } catch (error: Exception) {
            // Returning here exits fetchContent early, so the mapping block below runs only after
            // a successful call.
            return billingErrorHandler.getSubscriptionStatusError(error)
        }

        return try {
            val apiResponse = response.data
            val subscription = billingNetworkMapper.toSubscriptionInfo(apiResponse)

            Either.Right(subscription)
        } catch (error: Exception) {
            billingErrorHandler.getSubscriptionStatusError(error)
        }
    }
}
