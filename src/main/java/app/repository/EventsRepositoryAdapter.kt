/*
 * Serves home header items by passing through the repository's loadGenres result unchanged.
 */
package app.repository

import api.model.Result2
import app.model2.EventHomeHeader
import fetch.ItemSource
import repository2.GenreRepository

class EventsRepositoryAdapter(val eventsRepository: GenreRepository):ItemSource {
    override suspend fun fetchItems(): Result2<List<EventHomeHeader>> {
        return eventsRepository.loadGenres()
    }
}
