package com.melbelia.mobile.ui.section.home.events

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.model2.EventHomeHeader
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.events.EventDates
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import com.melbelia.mobile.ui.view.events.EventListView
import com.melbelia.mobile.ui.view.events.EventsHeaderHomeRowView
import viewutil.ViewUtils

// The events dashboard's calls in the form it makes them, joined to the members they name.

fun EventsHeaderHomeRowView.setOnItemClicked(listener: (EventHomeHeader) -> Unit) {
    onItemClicked = listener
}

fun EventListView.setOnItemClicked(listener: (Event) -> Unit) {
    onItemClicked = listener
}

val EventHomeHeader.eventId: String? get() = id

fun ViewUtils.addItemOffsets(view: RecyclerView, callback: (Rect, Int, RecyclerView) -> Unit) =
    addScrollListener(view, callback)

fun MobileDynamicRowScreenConfig(dynamicRowName: String) = MobileDynamicRowScreenConfig(dynamicId = dynamicRowName)

// A header opened as an event: its title is the event's, its image the event's picture.
fun Event(
    type: EventType?,
    dates: EventDates,
    channelId: String?,
    channelName: String?,
    epgChannelId: String?,
    icon: String?,
    stop: Long,
    start: Long,
    eventId: String?
) = Event(
    eventType = type,
    dateDisplay = dates,
    progress = null,
    channelImage = null,
    channelId = channelId,
    title = channelName,
    description = epgChannelId,
    image = icon,
    endEventDate = stop,
    startEventDate = start,
    id = eventId
)

// A VOD header opened as media: the names MediaItem has no field for (year, tmdb, rating, provider) are dropped.
fun MediaItem(
    posterUrl: String?,
    releaseDate: String?,
    description: String,
    tmdb: Int,
    imdb: String?,
    type: MediaType,
    streamUrl: String,
    title: String,
    onlyStreams: Boolean,
    rating: String?,
    langCode: String,
    providerId: Int
) = MediaItem(
    id = imdb,
    channelEpgSync = langCode,
    title = title,
    description = description,
    start = 0L,
    end = 0L,
    icon = posterUrl,
    cover = posterUrl,
    categories = emptyList(),
    episode = null,
    season = null,
    streamUrl = streamUrl,
    type = type,
    country = null,
    resumePosition = null,
    isWatched = false
)
