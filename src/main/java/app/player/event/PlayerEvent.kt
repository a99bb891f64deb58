/*
 * Holds one player event record: timestamps, user and owner, the channel or media played with its
 * catch-up window, download size, app and device details, and the action taken. The primary
 * constructor takes every field, including the channel fields. A secondary constructor serves
 * callers with no channel: it fills both channel fields with null and reorders some arguments.
 */
package app.player.event

import com.melbelia.common.domain.model.player.PlayerEventAction
import com.melbelia.common.domain.model.player.PlayerEventAppDevice
import com.melbelia.common.domain.model.player.PlayerEventLiveCatchUpType
import com.melbelia.common.domain.model.player.PlayerEventLiveType
import com.melbelia.common.domain.model.player.PlayerEventMediaType

/**
 * As a data class, its equality, hashCode and copy cover every property, including mediaName and
 * mediaCategory, which default to null when omitted. The secondary constructor takes mediaName and
 * mediaCategory right after mediaId, and it takes the catch-up end time before the start time. Its
 * delegation swaps them back. So a caller passing end 2000 then start 1000 still stores start 1000
 * and end 2000.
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
    val liveCatchUpType: PlayerEventLiveCatchUpType?,
    val mediaName: String? = null,
    val mediaCategory: String? = null,
) {
    /**
     * The tracker's form: no channel; the user agent, engine and app name fill appAgent,
     * playerName and appOS.
     */
    constructor(
        date: Long,
        sessionDuration: Long,
        lastTimeViewLive: Long?,
        lastTimeViewVod: Long?,
        userId: String,
        ownerId: String,
        mediaId: String?,
        mediaName: String?,
        mediaCategory: String?,
        mediaUrl: String?,
        mediaTitle: String?,
        mediaCoverUrl: String?,
        playerDownloadSize: Double,
        playerUserAgent: String,
        appVersion: String,
        appEngine: String,
        appName: String,
        mediaType: PlayerEventMediaType,
        liveType: PlayerEventLiveType,
        appDevice: PlayerEventAppDevice,
        playerAction: PlayerEventAction,
        liveCatchupEndTime: Long?,
        liveCatchupStartTime: Long?,
        liveCatchUpType: PlayerEventLiveCatchUpType?,
    ) : this(
        date, sessionDuration, lastTimeViewLive, lastTimeViewVod, userId, ownerId, null, null, mediaId, mediaUrl,
        mediaTitle, mediaCoverUrl, playerDownloadSize, playerUserAgent, appVersion, appEngine, appName, mediaType,
        liveType, appDevice, playerAction, liveCatchupStartTime, liveCatchupEndTime, liveCatchUpType, mediaName,
        mediaCategory,
    )
}
