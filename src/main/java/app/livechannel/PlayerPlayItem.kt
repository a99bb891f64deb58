/*
 * Bundles a play request; all four sources are nullable, so callers check which one is set.
 */
package app.livechannel

import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem

data class PlayerPlayItem(
    val channelId: String?,
    val playEPGItem: PlayEPGItem?,
    val castItem: CastItem?,
    val event: Event?
)
