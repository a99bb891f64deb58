/*
 * Suspending fetch of an item by id, yielding Unit or a NavRoute.
 */
package app.api.repository

import api.model.Either
import state.NavRoute

interface ItemRepository {
    suspend fun fetchItem(itemId: String): Either<Unit, NavRoute>
}
