/*
 * Converts event API responses into UI models: a full events response into an initialized list
 * state, and home banners into header items. Both paths get a triple of header type, display dates
 * and progress from the header builder, given start and end dates; the banner path asks it only
 * for banners typed event. The private factory functions at the bottom rename these fields onto
 * the target constructors.
 */
package app.events.mapping

import app.mapper.MediaMapper
import app.model2.EventHomeHeader
import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.events.EventDates
import com.melbelia.common.ui.model.events.Event
import event.model.EventBannerResponse
import event.model.EventsResponse
import androidx.diffing.EventHeaderBuilder
import app.eventlist.EventListState
import viewutil.ViewUtils.toArrayList
import event.model.PlotHeader

class EventMapper(
    val datesAndProgress: EventHeaderBuilder,
    val mediaDataMapper: MediaMapper
) {

    /**
     * Every response is mapped and none is filtered out. Missing start or end dates become 0L on
     * the event, yet the builder receives the raw nullable values.
     */
    fun mapEvents(eventsResponse: EventsResponse): EventListState {
        val events = eventsResponse.data.map { response ->
            val headerInformation = datesAndProgress.buildHeader(response.startEventDate, response.endEventDate)
            // The builder's type string picks the EventType: "live" gives LIVE, while an unlisted
            // string such as "upcoming" falls to ERROR, just as "error" does. The unnamed null is
            // channelImage, so list events carry none.
            Event(
                type = when(headerInformation.first.getType()) {
                    "future" -> EventType.FUTURE
                    "live" -> EventType.LIVE
                    "past" -> EventType.PAST
                    "vod" -> EventType.VOD
                    "error" -> EventType.ERROR
                    else -> EventType.ERROR
                },
                dates = headerInformation.second,
                progress = headerInformation.third,
                null,
                channelId = response.sources?.event?.channelId,
                title = response.title,
                description = response.meta?.plot?.current,
                startEventDate = response.startEventDate ?: 0L,
                endEventDate = response.endEventDate ?: 0L,
                posterUrl = response.assetsData?.artwork?.posterLandscape?.baseUrl,
                id = response.id
            )
        }

        // total is the response's own count, not the size of the mapped data list.
        return EventListState(
            initialized = true,
            isLoading = false,
            total = eventsResponse.total,
            data = events.toArrayList()
        )
    }

    fun mapSportHomeHeaders(
        sportHomeHeaderResponse: ArrayList<EventBannerResponse>
    ): List<EventHomeHeader> {

        // Empty input returns emptyList without touching the builder or the age rating mapper.
        if (sportHomeHeaderResponse.isEmpty()) return emptyList()

        return sportHomeHeaderResponse.map {

            // Banner dates stay nullable on the header, unlike the list path, which substitutes
            // 0L.
            val startEventDate = it.startEventDate
            val endEventDate = it.endEventDate
            // Only type event consults the builder; any other type, tvshow included, shows as VOD
            // with default EventDates and progress 0.
            val headerInformation = when (it.type) {
                "event" -> datesAndProgress.buildHeader(startEventDate, endEventDate)
                else -> {
                    Triple(
                        EventHeaderType.VOD,
                        EventDates(),
                        0
                    )
                }
            }

            // A missing poster becomes an empty string while a missing video URL stays null;
            // mediaType is SERIES only for tvshow, so event banners count as FILM. The rating
            // number feeds both imdb, as text, and the age rating mapper.
            EventHomeHeader(
                id = it.id,
                title = it.title,
                description = it.meta?.plot?.spanish,
                startEventDate = startEventDate,
                endEventDate = endEventDate,
                posterUrl = it.assetsData?.artwork?.posterLandscape?.size1Url ?: "",
                type = headerInformation.first,
                dates = headerInformation.second,
                progress = headerInformation.third,
                videoUrl = it.assetsData?.sources?.video?.url,
                channelId = it.sources?.event?.channelId,
                mediaType = if (it.type == "tvshow") MediaType.SERIES else MediaType.FILM,
                year = it.meta?.year?.toString(),
                imdb = it.meta?.rating?.toString(),
                ageRating = mediaDataMapper.mapAgeRating(it.meta?.rating?.toString())
            )
        }
    }
}

/**
 * Banners take their description from the plot's es text, whereas list events use current.
 */
private val PlotHeader.spanish: String? get() = es

// Event keeps the header type as eventType, the dates as dateDisplay and the poster as image.
private fun Event(
    type: EventType?,
    dates: EventDates,
    progress: Int?,
    channelImage: String?,
    channelId: String?,
    title: String?,
    description: String?,
    startEventDate: Long,
    endEventDate: Long,
    posterUrl: String?,
    id: String?
) = Event(
    eventType = type,
    dateDisplay = dates,
    progress = progress,
    channelImage = channelImage,
    channelId = channelId,
    title = title,
    description = description,
    image = posterUrl,
    endEventDate = endEventDate,
    startEventDate = startEventDate,
    id = id
)

// EventHomeHeader keeps one rating, the age rating label; the IMDb figure has no place in it.
private fun EventHomeHeader(
    id: String?,
    title: String?,
    description: String?,
    startEventDate: Long?,
    endEventDate: Long?,
    posterUrl: String?,
    type: EventHeaderType,
    dates: EventDates,
    progress: Int?,
    videoUrl: String?,
    channelId: String?,
    mediaType: MediaType?,
    year: String?,
    imdb: String?,
    ageRating: String?
) = EventHomeHeader(
    id = id,
    title = title,
    description = description,
    startDate = startEventDate,
    endDate = endEventDate,
    image = posterUrl,
    type = type,
    displayDateValue = dates,
    progress = progress,
    streamUrl = videoUrl,
    channelId = channelId,
    mediaType = mediaType,
    year = year,
    rating = ageRating
)
