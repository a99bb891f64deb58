package com.melbelia.common.data.event.network

import api.model.Result2
import app.data.paging.PagedSource
import app.events.mapping.EventMapper
import app.model2.EventHomeHeader
import event.model.EventsRequestBody
import event.model2.EventDateRequest
import app.eventlist.EventListState
import androidx.diffing.Reporter
import api.ApiService

internal class EventsNetworkSourceImp(
    private val apiService: ApiService,
    private val eventsNetworkMapper: EventMapper,
    private val logger: Reporter
): PagedSource {

    override suspend fun getEventHomeHeader(): Result2<List<EventHomeHeader>> {
        return try {
            val response = apiService.getEventHeaders()
            val domainModel = eventsNetworkMapper.mapSportHomeHeaders(response)
            Result2.Success(domainModel)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            logger.reportError(throwable)
            Result2.Error(throwable)
        }
    }

    override suspend fun getEvents(
        page: Int,
        limit: Int,
        eventsParams: EventDateRequest
    ): Result2<EventListState> {
        return try {
            // Only an end date given: sort by end date, flagged by the boolean sort parameter
            val hasOlderEvents = eventsParams.endEventDate != null && eventsParams.startEventDate == null
            // With no start date and an end date set, events sort by "endEventDate" with descending
            // true. In every other case, including both dates null, they sort by "startEventDate"
            // with false.
            val eventExpirationAt =
                if (hasOlderEvents) "endEventDate"
                else "startEventDate"

            // startEventDate and endEventDate are passed on unchanged.
            val requestBody = EventsRequestBody(
                page = page,
                limit = limit,
                sortBy = eventExpirationAt,
                descending = hasOlderEvents,
                type = "event",
                startEventDate = eventsParams.startEventDate,
                endEventDate = eventsParams.endEventDate
            )

            val response = apiService.getEvents(requestBody)
            val domainModel = eventsNetworkMapper.mapEvents(response)
            Result2.Success(domainModel)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            logger.reportError(throwable)
            Result2.Error(throwable)
        }
    }
}
