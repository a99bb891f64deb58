/*
 * Binds one event to an adapter, so invoking it passes that event to the adapter's onItemClicked.
 */
package com.melbelia.mobile.ui.view.events

import com.melbelia.common.ui.model.events.Event

private class EventItemClickAction(
    private val adapter: EventListAdapter,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClicked(event)
    }
}
