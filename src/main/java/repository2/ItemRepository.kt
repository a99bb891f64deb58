package repository2

import api.model.Either
import app.model.state.ViewStatus as ItemDetailsError
import subscription.UserSubscription as StreamingSource

/**
 * Provides facilities to access details of a specific media item.
 */
interface ItemRepository {
    /**
     * Loads the details for [itemId], returning the result or an error.
     */
    suspend fun fetchItemDetails(itemId: String): Either<StreamingSource, ItemDetailsError>
}
