/*
 * Serves event data from a paged network source and, for event lists, fills in channel images from
 * locally stored channels.
 */
package com.melbelia.common.data.event

import api.model.Result2 as Result
import app.data.paging.PagedSource
import app.model2.EventHomeHeader
import event.model2.EventDateRequest
import app.eventlist.EventListState
import com.melbelia.common.domain.media.local.MediaLocalSource
import repository2.GenreRepository

internal class EventsRepositoryImp(
    private val eventsNetworkSource: PagedSource,
    private val mediaLocalSource: MediaLocalSource
): GenreRepository {

    override suspend fun loadGenres(): Result<List<EventHomeHeader>> {
        return eventsNetworkSource.getEventHomeHeader()
    }

    override suspend fun searchTitles(
        page: Int,
        limit: Int,
        dateRequest: EventDateRequest,
        genres: List<String>,
        tags: List<String>
    ): Result<EventListState> {
        val eventsResult = eventsNetworkSource.getEvents(
            page = page,
            limit = limit,
            eventsParams = dateRequest,
        )

        // A network error is returned as it is, with no local lookup.
        return when (eventsResult) {
            is Result.Error -> eventsResult
            is Result.Success -> {
                // Channels are read once per page and then searched one by one for each event.
                val channels = mediaLocalSource.getChannels()
                // Attach to each event the image of its channel, if that channel is stored locally
                eventsResult.value.apply {
                    events.forEachIndexed { index, event ->
                        val channelImage = channels.find { it.id == event.channelId }?.imageUrl
                        // An event whose channelId matches no stored channel gets a null
                        // channelImage, replacing any earlier value.
                        events[index].channelImage = channelImage
                    }
                }
                // The same value, now changed in place, is wrapped in a new Success.
                Result.Success(eventsResult.value)
            }
        }
    }
}
