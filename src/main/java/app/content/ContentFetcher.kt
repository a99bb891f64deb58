/*
 * Declares a suspending fetch whose result is an Either of ValidSubscription and ViewStatus.
 */
package app.content

import api.model.Either
import app.model.state.ViewStatus
import subscription.ValidSubscription

interface ContentFetcher {
    
    suspend fun fetchContent(): Either<ValidSubscription, ViewStatus>
    
}
