package app.eventlist

import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.model.events.EventsDisplayMode

/**
 * A page of events and how a list shows it. The screens set isTablet, newListFocused and isVisible
 * after the state is built; a null isLive or isVisible leaves the list's layout or visibility as it is.
 */
class EventListState(
    var isLive: Boolean?,
    var loading: Boolean,
    var total: Int?,
    var displayMode: EventsDisplayMode?,
    val events: ArrayList<Event> = ArrayList(),
) {
    var isTablet: Boolean = false
    var newListFocused: Boolean = false
    var isVisible: Boolean? = null

    val items: ArrayList<Event> get() = events

    constructor(initialized: Boolean, isLoading: Boolean, total: Int?, data: ArrayList<Event>) :
        this(initialized, isLoading, total, null, data)

    constructor(
        isFocusable: Boolean,
        isEmpty: Boolean,
        scrollToIndex: Int,
        displayMode: EventsDisplayMode,
        eventList: ArrayList<Event>
    ) : this(isFocusable as Boolean?, isEmpty, scrollToIndex as Int?, displayMode as EventsDisplayMode?, eventList)
}
