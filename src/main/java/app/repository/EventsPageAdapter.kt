package app.repository

import event.model2.EventDateRequest
import api.model.Result2
import app.eventlist.EventListState
import fetch.Loader
import repository2.GenreRepository

class EventsPageAdapter(val eventsRepository: GenreRepository) : Loader {
    override suspend fun load(
        eventDateRequest: EventDateRequest,
        names: List<String>?,
        classifications: List<String>?,
        limit: Int
    ): Result2<EventListState> {
        // The first page of limit events; the date request and the tag and genre filters pass
        // through unchanged.
        return  eventsRepository.searchTitles(
            page = 1,
            perPage = limit,
            range = eventDateRequest,
            keys = names.orEmpty(),
            values = classifications.orEmpty()
        )
    }
}
