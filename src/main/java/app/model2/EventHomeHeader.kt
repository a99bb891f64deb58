/*
 * Carries one event header for display, with most fields nullable. The non-null fields are type
 * (EventHeaderType) and displayDateValue (EventDates). startDate and endDate are Long values, and
 * mediaType is optional.
 */
package app.model2

import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.events.EventDates

data class EventHomeHeader(
    val id: String?,
    val title: String?,
    val description: String?,
    val startDate: Long?,
    val endDate: Long?,
    val image: String?,
    val type: EventHeaderType,
    val displayDateValue: EventDates,
    val progress: Int?,
    val streamUrl: String?,
    val channelId: String?,
    val mediaType: MediaType?,
    val year: String?,
    val rating: String?
)
