package app.data.paging

import api.model.Result2
import app.model2.EventHomeHeader
import event.model2.EventDateRequest

interface PagedSource {

    /**
     * Returns Any?, so callers must cast the page result themselves.
     */
    suspend fun fetchPage(
        startPosition: Int,
        loadSize: Int,
        request: EventDateRequest
    ): Any?

    suspend fun fetchList(): Result2<List<EventHomeHeader>>
}
