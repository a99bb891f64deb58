/*
 * Asks to play a channel by its id, optionally tied to an EPG program.
 */
package app.livechannel

import com.melbelia.common.domain.model.EPGItem

data class PlayLiveChannel(
        val channelId: String,
        val epgItem: EPGItem? = null
)
