package billingdata

import api.model.Either
import app.data.source.ContentFetcher
import app.model.state.ViewStatus
import repository2.ItemRepository
import subscription.UserSubscription

/**
 * The billing repository: asks the billing network source for the user's subscription.
 */
class BillingRepositoryImp(
    private val billingNetworkSource: ContentFetcher
) : ItemRepository {

    override suspend fun fetchItemDetails(itemId: String): Either<UserSubscription, ViewStatus> {
        return billingNetworkSource.fetchContent(itemId)
    }
}
