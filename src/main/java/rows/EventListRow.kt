/*
 * Row that is always visible and enabled, holding a titled list of events.
 */
package rows

import com.melbelia.common.ui.model.events.Event

class EventListRow(
    title: String,
    val events: List<Event>
) : Row(title, visible = true, enabled = true)
