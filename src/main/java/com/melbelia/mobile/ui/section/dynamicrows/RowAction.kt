/*
 * Models row actions carrying an event, media item, channel id or position; position is mutable
 * and starts null, except PositionAction, which also sets highlighted.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event

abstract class RowAction(val highlighted: Boolean = false, var position: Int? = null) {
    class EventAction(val event: Event) : RowAction()
    class MediaItemAction(val mediaItem: MediaItem) : RowAction()
    class ChannelAction(val channelId: String) : RowAction()
    class PositionAction(position: Int) : RowAction(true, position)
}
