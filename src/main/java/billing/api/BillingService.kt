/*
 * Retrofit endpoint that fetches one user's billing status through a suspend function.
 */
package billing.api

import api.model.ApiResponse
import app.subscription.UserSubscriptionApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface BillingService {
    /**
     * Retrofit URL-encodes userId into the {user_id} path segment.
     */
    @GET("v1/billing/accounts/{user_id}/status")
    suspend fun getBillingStatus(
        @Path("user_id") userId: String
    ): ApiResponse<UserSubscriptionApiResponse>
}
