/*
 * Declares a suspending fetch that gives, for one channel, either a user subscription or a view
 * status.
 */
package app.data.source

import api.model.Either
import app.model.state.ViewStatus
import subscription.UserSubscription

interface ContentFetcher {

    suspend fun fetchContent(channelId: String): Either<UserSubscription, ViewStatus>
}
