package app.repository

import event.model2.EventDateRequest
import event.model2.Filter
import event.model2.SortOrder
import fetch.Loader
import repository2.GenreRepository

class EventsPageAdapter(val eventsRepository: GenreRepository) : Loader {
    override suspend fun load(
        page: Int,
        eventDateRequest: EventDateRequest?,
        filters: List<Filter?>,
        sortOrders: List<SortOrder?>
    ): Any? {
        // Page size is always 1. The page argument becomes pageNumber, and the date request,
        // filters and sort orders pass through unchanged.
        return  eventsRepository.searchTitles(
            pageSize = 1,
            pageNumber = page,
            eventDateRequest = eventDateRequest,
            filters = filters,
            sortOrders = sortOrders
        )
    }
}
