/*
 * Declares paged event loading: getEvents fetches one page of size limit for a date request, and
 * getEventHomeHeader fetches the header list.
 */
package app.data.paging

import api.model.Result2
import app.model2.EventHomeHeader
import event.model2.EventDateRequest
import app.eventlist.EventListState

interface PagedSource {

    suspend fun getEvents(
        page: Int,
        limit: Int,
        eventsParams: EventDateRequest
    ): Result2<EventListState>

    suspend fun getEventHomeHeader(): Result2<List<EventHomeHeader>>
}
