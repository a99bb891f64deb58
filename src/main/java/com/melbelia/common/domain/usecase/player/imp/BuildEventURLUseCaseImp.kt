/*
 * Builds a playback URL for an event from its TV channel's play URL. The channel list is fetched
 * and the channel whose id equals the event's channelId gives the base URL. Live events get that
 * URL unchanged. For other events, the last path segment is replaced by an archive segment holding
 * the start time and duration in seconds.
 */
package com.melbelia.common.domain.usecase.player.imp

import android.net.Uri
import android.util.Log
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.ui.model.events.Event
import app.player.contracts.EventLabelResolver
import api.model.Result2
import channels.GetTVChannelsUseCase
import kotlin.collections.last as lastItem

internal class BuildEventURLUseCaseImp(
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
) : EventLabelResolver {

    override suspend fun labelFor(event: Event): String {
        val result = getTVChannelsUseCase.execute(false)
        // If the fetch fails or no channel matches, a fixed loopback address is returned instead
        // of a URL.
        val channelUrl = if (result is Result2.Success) {
            result.value.find { it.id == event.channelId }?.playUrl
        } else {
            null
        } ?: return "127.0.0.1"

        if (event.eventType == EventType.LIVE) return channelUrl

        val uri = Uri.parse(channelUrl)
        val segment = mutableListOf<String>().apply {
            addAll(uri.pathSegments)
        }
        // Kotlin's last throws NoSuchElementException when the channel URL has no path segments.
        val lastSegment = segment.lastItem()
        // The new segment takes the place of the last one (the playlist file). Its suffix is the
        // last segment's extension after its last dot, if it has one.
        val lastSegmentParts = lastSegment.split(".")
        // The dates are divided by 1000, so they are read as milliseconds. For example, start 5000
        // and end 65000 give archive-5-60.
        val start = event.startEventDate.div(1000)
        val duration = event.endEventDate.minus(event.startEventDate).div(1000)
        segment.set(
            segment.lastIndex,
            String.format(
                "archive-%s-%s",
                start,
                duration,
            ) + if (lastSegmentParts.size > 1) ".${lastSegmentParts.lastItem()}" else ""
        )

        val url = uri.buildUpon()
            .apply {
                // Clearing the path first lets the appended segments rebuild the whole path, and
                // appendPath encodes each segment.
                path(null) // remove current path
                for (seg in segment) {
                    appendPath(seg)
                }
            }
            .build()
            .toString()
        Log.d("Urllll", url)
        return url
    }
}
