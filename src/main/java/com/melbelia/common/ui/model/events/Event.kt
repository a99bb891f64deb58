/*
 * Holds one event for display and passes through Android parcels; only channelImage can be
 * reassigned after construction.
 */
package com.melbelia.common.ui.model.events

import android.os.Parcelable
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.domain.model.events.EventDates
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    val eventType: EventType?,
    val dateDisplay: EventDates,
    val progress: Int?,
    var channelImage: String?,
    val channelId: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val endEventDate: Long,
    val startEventDate: Long,
    val id: String?
) : Parcelable
