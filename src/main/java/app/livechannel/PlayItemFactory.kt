/*
 * Builds PlayItem values for a channel. It combines the channel's fields, an optional EPG program
 * that fills the next-program fields, and an optional current PlayItem whose position, start over,
 * restart and stream token values are carried over. createPlayItemDefault makes the same call with
 * no current item.
 */
package app.livechannel

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayItem

object PlayItemFactory {
    fun createPlayItem(
        mediaChannel: MediaChannel,
        isLive: Boolean,
        epgItem: EPGItem?,
        channelNumber: Int,
        currentPlayItem: PlayItem?
    ): PlayItem {
        // Without a current item, position is 0, start over is false and restart comes from the
        // channel. A null playUrl becomes the loopback address for both URLs, and hasNextInfo is
        // true exactly when epgItem is non-null.
        return PlayItem(
            contentId = mediaChannel.id,
            epgSync = mediaChannel.epgSync,
            playUrl = mediaChannel.playUrl ?: "127.0.0.1",
            mediaUrl = mediaChannel.playUrl ?: "127.0.0.1",
            isLive = isLive,
            title = mediaChannel.title,
            number = channelNumber,
            img = mediaChannel.imageUrl,
            position = currentPlayItem?.position ?: 0,
            isCatchup = mediaChannel.isCachup,
            isStartOver = currentPlayItem?.isStartOver ?: false,
            isNpvr = mediaChannel.isNpvr,
            isRestart = currentPlayItem?.isRestart ?: mediaChannel.isRestart,
            streamToken = currentPlayItem?.streamToken,
            n = epgItem?.title,
            n_s = epgItem?.start,
            n_e = epgItem?.end,
            hasNextInfo = epgItem != null,
            isTrailer = false,
            isOffline = false,
            programId = epgItem?.mediaId,
            guid = mediaChannel.guid
        )
    }

    fun createPlayItemDefault(
        channel: MediaChannel,
        isLive: Boolean,
        epgItem: EPGItem?,
        channelNumber: Int
    ): PlayItem {
        return createPlayItem(channel, isLive, epgItem, channelNumber, null)
    }
}
