package app.playback

import app.livechannel.PlayItemFactory
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayItem

/**
 * The item for the channel's programme, keeping the current item's live flag, number and playback
 * state (fallbackIndex numbers it when there is none). Without DRM the stream token is left out.
 */
fun PlayItemFactory.createPlayItem(
    channel: MediaChannel,
    isDRMAllowed: Boolean,
    eventToChannelMapper: EPGItem,
    cachedMinMarginRecordingTime: Int,
    playItem: PlayItem?,
): PlayItem =
    createPlayItem(channel, playItem?.isLive ?: true, eventToChannelMapper, playItem?.number ?: cachedMinMarginRecordingTime, playItem)
        .let { if (isDRMAllowed) it else it.copy(streamToken = null) }
