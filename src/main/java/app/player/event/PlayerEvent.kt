package app.player.event

import com.melbelia.common.domain.model.player.PlayerEventAction
import com.melbelia.common.domain.model.player.PlayerEventAppDevice
import com.melbelia.common.domain.model.player.PlayerEventLiveCatchUpType
import com.melbelia.common.domain.model.player.PlayerEventLiveType
import com.melbelia.common.domain.model.player.PlayerEventMediaType

/**
 * One player analytics record. User, owner, app, player and type fields are never null. Channel,
 * media, last-view times and catch-up start, end and type are nullable, so any of them may be
 * absent from an event.
 */
data class PlayerEvent(
    val date: Long,
    val sessionDuration: Long,
    val lastTimeViewLive: Long?,
    val lastTimeViewVod: Long?,
    val userId: String,
    val ownerId: String,
    val channelId: String?,
    val channelEpgSync: String?,
    val mediaId: String?,
    val mediaUrl: String?,
    val mediaTitle: String?,
    val mediaCoverUrl: String?,
    val playerDownloadSize: Double,
    val appAgent: String,
    val appVersion: String,
    val playerName: String,
    val appOS: String,
    val mediaType: PlayerEventMediaType,
    val liveType: PlayerEventLiveType,
    val appDevice: PlayerEventAppDevice,
    val playerAction: PlayerEventAction,
    val liveCatchupStartTime: Long?,
    val liveCatchupEndTime: Long?,
    val liveCatchUpType: PlayerEventLiveCatchUpType?
)
