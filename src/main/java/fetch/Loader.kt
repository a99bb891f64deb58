/*
 * Suspending loader that turns a date request, optional name and classification filters and a
 * limit (100 by default) into event-list state.
 */
package fetch

import api.model.Result2
import app.eventlist.EventListState
import event.model2.EventDateRequest

interface Loader {
    suspend fun load(eventDateRequest: EventDateRequest, names: List<String>? = null, classifications: List<String>? = null, limit: Int = 100): Result2<EventListState>
}
