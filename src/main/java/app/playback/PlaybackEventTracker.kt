/*
 * Turns player actions into analytics events sent through SocketRepository, throttled by the time
 * since the last stored event. The first onEvent seeds lastEvent with the session user and a date
 * taken at construction. Later calls send only once more than 15 whole seconds have passed since
 * that event's date, and the sent event becomes the new reference. attachPlayer must run before a
 * send, because the send path reads the lateinit playerWrapper for bytes loaded and playback
 * position. release moves the stored date forward without sending.
 */
package app.playback

import androidx.diffing.AppVersion as BuildInfo
import androidx.diffing.TimeProvider
import app.playback.mobile.MobilePlaybackEventTracker
import app.player.contracts.PlayerEventHandler
import app.player.event.PlayerEvent
import com.melbelia.mobile.cablecolor.R
import user.usecase.GetSessionUserUseCase
import app.socket.SocketRepository
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.player.PlayerEventAction
import com.melbelia.common.domain.model.player.PlayerEventAppDevice
import com.melbelia.common.domain.model.player.PlayerEventLiveCatchUpType
import com.melbelia.common.domain.model.player.PlayerEventLiveType
import com.melbelia.common.domain.model.player.PlayerEventMediaType
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.player.PlayerWrapper

abstract class PlaybackEventTracker(
    private val socketRepository: SocketRepository,
    private val getSessionUserUseCase: GetSessionUserUseCase,
    private val buildInfo: BuildInfo,
    private val deviceInfo: DeviceInfo,
    private val timeProvider: TimeProvider,
) : PlayerEventHandler {

    /**
     * Megabytes loaded as of the last attach or send, the baseline for each event's download
     * delta.
     */
    var memory: Double = 0.0;
    /**
     * Captured once at construction, so the first send needs more than 15 seconds since the
     * tracker was created.
     */
    private val startTime: Long = timeProvider.now()
    lateinit var lastEvent: PlayerEvent
    lateinit var playerWrapper: PlayerWrapper

    override fun onEvent(playerEventAction: PlayerEventAction, playItem: PlayItem) {
        val currentTime = timeProvider.now()
        if (!::lastEvent.isInitialized) {
            val user = getSessionUserUseCase()
            // The seed reads the tablet flag through MobilePlaybackEventTracker's
            // resourcesProvider, so this instance must be that subclass or the cast throws.
            lastEvent = PlayerEvent(
                date = startTime,
                sessionDuration = 0,
                lastTimeViewLive = null,
                lastTimeViewVod = null,
                userId = user.id,
                ownerId = user.author.id,
                mediaId = null,
                mediaName = null,
                mediaCategory = null,
                mediaUrl = null,
                mediaTitle = null,
                mediaCoverUrl = null,
                playerDownloadSize = memory,
                playerUserAgent = System.getProperty("http.agent").orEmpty(),
                appVersion = buildInfo.version,
                appEngine = "ExoPlayer",
                appName = "Android",
                mediaType = PlayerEventMediaType.TV_LIVE,
                liveType = PlayerEventLiveType.NONE,
                appDevice = if ((this as MobilePlaybackEventTracker).resourcesProvider.context.resources.getBoolean(R.bool.is_tablet)) PlayerEventAppDevice.TABLET else PlayerEventAppDevice.MOBILE,
                playerAction = PlayerEventAction.PAUSE,
                liveCatchupEndTime = null,
                liveCatchupStartTime = null,
                liveCatchUpType = PlayerEventLiveCatchUpType.EPG

            )
        }
        val playerEvent = lastEvent
        // Seconds since the last recorded event
        val duration = (currentTime - playerEvent.date) / 1000
        // Integer division truncates. 15999 ms gives 15 and sends nothing, while 16000 ms gives 16
        // and sends. Calls inside the window are dropped, not queued.
        if (duration > 15) {
            val mediaType = when {
                playItem.isCatchUpItem -> {
                    when (playItem.mediaType) {
                        MediaType.EPISODE, MediaType.SERIES -> PlayerEventMediaType.SERIE
                        MediaType.FILM -> PlayerEventMediaType.MOVIE
                        else -> PlayerEventMediaType.TV_LIVE
                    }
                }

                else -> PlayerEventMediaType.TV_LIVE
            }
            // Non-TV_LIVE media gives NONE. TV_LIVE is LIVE only for a live stream with
            // startTimeMs of zero or less, and CATCH_UP otherwise.
            val livetype = when {
                mediaType != PlayerEventMediaType.TV_LIVE -> PlayerEventLiveType.NONE
                (playItem.startTimeMs <= 0
                        && playItem.isLiveStream
                        ) -> PlayerEventLiveType.LIVE

                else -> PlayerEventLiveType.CATCH_UP
            }

            // Megabytes loaded since the previous event: 50 total after 20 at the previous event
            // gives 30. This local shadows the memory property.
            val totalMemory = playerWrapper.totalBytesLoaded() / 1024.0 / 1024.0
            val memory = totalMemory - this.memory
            this.memory = totalMemory
            // copy keeps the seeded userId, ownerId, user agent, app and device fields.
            // lastTimeViewVod is the player position in seconds for non-live items.
            lastEvent = playerEvent.copy(
                date = currentTime,
                sessionDuration = duration,
                lastTimeViewLive = when {
                    playItem.isLiveStream -> timeProvider.now() - playItem.startTimeMs
                    // For non-live items without a media type, this adds the player position in
                    // milliseconds to endTime, with a null endTime counted as 0.
                    playItem.mediaType == null && !playItem.isLiveStream -> (playItem.endTime
                        ?: 0) + (playerWrapper.currentPlayer().currentPosition)

                    else -> null
                },
                lastTimeViewVod = if (!playItem.isLiveStream) playerWrapper.currentPlayer()
                    .currentPosition / 1000 else null,
                mediaId = playItem.id,
                mediaName = playItem.title,
                mediaCategory = playItem.category,
                mediaUrl = playItem.streamUrl,
                mediaTitle = playItem.programName,
                mediaCoverUrl = playItem.coverUrl,
                playerDownloadSize = memory,
                mediaType = mediaType,
                liveType = livetype,
                playerAction = playerEventAction,
                liveCatchupEndTime = playItem.endTime,
                liveCatchupStartTime = playItem.startTime,
                liveCatchUpType = if (playItem.isCatchUpItem) {
                    when (playItem.mediaType) {
                        null -> PlayerEventLiveCatchUpType.EPG
                        MediaType.FILM -> PlayerEventLiveCatchUpType.MOVIE
                        MediaType.SERIES, MediaType.EPISODE -> PlayerEventLiveCatchUpType.SERIE
                    }
                } else null,)
            // lastEvent already holds currentTime as its date, so the next duration is measured
            // from this send.
            socketRepository.sendPlayerEvent(lastEvent)
        }
    }

    /**
     * Only shifts the date, so the next onEvent measures its 15-second window from release.
     * Nothing is sent, and a tracker that never seeded an event is left untouched.
     */
    override fun release() {
        if (::lastEvent.isInitialized) {
            lastEvent = lastEvent.copy(
                date = timeProvider.now()
            )
        }
    }

    override fun attachPlayer(playerWrapper: PlayerWrapper) {
        this.playerWrapper = playerWrapper
        // Resetting the baseline here keeps bytes loaded before attach out of the first event's
        // delta.
        memory = playerWrapper.totalBytesLoaded() / 1024.0 / 1024.0
    }
}
