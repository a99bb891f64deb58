/*
 * Suspending lookup of an optional text label for an Event.
 */
package app.player.contracts

import com.melbelia.common.ui.model.events.Event

interface EventLabelResolver {
    suspend fun labelFor(event: Event): String?
}
