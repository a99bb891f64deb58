package eventdetail

import androidx.navigation.NavDirections
import app.media.ui.OpenTvPlayerArgs
import com.melbelia.common.ui.model.events.Event

/**
 * Directions for playing an event from its detail screen: the TV player opens on the event's
 * channel with the event.
 */
fun eventDetailAction(event: Event?): NavDirections = OpenTvPlayerArgs(channelId = event?.channelId, event = event)
