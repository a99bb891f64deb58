/*
 * Suspending source of home headers, returning the list wrapped in Result2.
 */
package fetch

import api.model.Result2
import app.model2.EventHomeHeader

interface ItemSource {
    suspend fun fetchItems(): Result2<List<EventHomeHeader>>
}
