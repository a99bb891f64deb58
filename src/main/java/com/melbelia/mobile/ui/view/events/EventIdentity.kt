/*
 * A function object that returns each event it receives unchanged.
 */
package com.melbelia.mobile.ui.view.events

import com.melbelia.common.ui.model.events.Event

private object EventIdentity : (Event) -> Event {
    override fun invoke(event: Event) = event
}
